/*
 * Requests of every method are answered alike, and a file's type comes only from its path:
 * application/json for a .json ending, otherwise application/octet-stream.
 */
package otaserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Stand-in for the over-the-air configuration and force-update server: a small HTTP server on
 * 127.0.0.1 (an ephemeral port) that answers GET requests with the files a test gives it, keyed by
 * path ("/app/android/1.0.0/es-es/config.json", a component's file, the update package), and 404
 * for any other path. It keeps the paths asked for, in order. The test starts and stops it.
 */
class OtaServer : AutoCloseable {

    private val files = Collections.synchronizedMap(mutableMapOf<String, ByteArray>())

    /** The paths requested, in order. */
    val requested: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requested += path
            val body = files[path]
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", if (path.endsWith(".json")) "application/json" else "application/octet-stream")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }

    /** The server's base URL, ending in a slash: http://127.0.0.1:port/ */
    val url: String = "http://127.0.0.1:${server.address.port}/"

    /** Serves [body] at [path] (which starts with a slash). */
    fun serve(path: String, body: String) = serve(path, body.toByteArray())

    fun serve(path: String, body: ByteArray) {
        files[path] = body
    }

    override fun close() = server.stop(0)
}
