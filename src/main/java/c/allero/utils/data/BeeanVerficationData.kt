/*
 * A standalone answer type that does not extend BeeanResult: reading data before it is assigned
 * also throws, because it is lateinit, while ver starts at 0.
 */
package c.allero.utils.data

class BeeanVerficationData {
    lateinit var result: String
    lateinit var data: Data
    var ver:Int = 0

    fun show() {
        println(ver)
        // Throws if result was never assigned, since it is lateinit.
        println(result)
    }

    class Data {
        var error_code: String? = null
        var token: String? = null
    }

}
