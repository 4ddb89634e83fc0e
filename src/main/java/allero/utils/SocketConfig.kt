/*
 * Holds a socket base address, which ends in a colon, and two port strings to append to it.
 */
package allero.utils

class SocketConfig {

    companion object {
        val baseUrl = "http://socket.app.example:"
        val port = "10025"
        val backupPort = "10026"
    }
}
