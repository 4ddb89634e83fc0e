/*
 * Mutable holder for a single non-null string value.
 */
package c.allero.utils.data

class Reg_data {
    var value: String = ""
}
