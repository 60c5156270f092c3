/*
 * Runs a loopback HTTP server on a free port as soon as it is built, and answers every path
 * through one handler until close stops it at once. A granting ticket from a password check maps
 * to a username. A service ticket maps to its target and is removed when cas spends it. Balance
 * looks up the user through the granting ticket in the apiTicket header. The session cookie that
 * cas sets is never read afterwards.
 */
package ticketserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands for the ticket sign-in server (a sign-in service the app reaches over HTTP): a small local
 * server on the loopback address with an ephemeral port, started and stopped by the test. It issues
 * and checks tickets for the users a test gives it:
 * - POST tickets with {"username","password"}: a granting ticket, {"ticket","location"};
 * - GET tickets/{ticket}?target=...: a one-time service ticket for that target;
 * - GET cas?ticket=...&target=...: spends the service ticket and opens a session (a cookie);
 * - GET balance with the apiTicket header: the user's {"currencyCode","balance"};
 * - DELETE tickets/{ticket}: the granting ticket is no longer valid;
 * - GET logout: ends the session.
 * Whatever it refuses is answered 401 with {"errors":[{"code": refusalCode}]}.
 */
class TicketServer(private val refusalCode: String) : AutoCloseable {

    class User(val password: String, val currencyCode: String, val balance: Double)

    /** The users it knows, by username. */
    val users = ConcurrentHashMap<String, User>()
    /** The requests it answered, as "METHOD /path", in order. */
    val requests = CopyOnWriteArrayList<String>()
    /** The granting tickets it holds, each with its user. */
    val grantingTickets = ConcurrentHashMap<String, String>()
    private val serviceTickets = ConcurrentHashMap<String, String>()
    private val gson = Gson()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        start()
    }

    /** The server's address, ending with a slash. */
    val baseUrl = "http://${server.address.hostString}:${server.address.port}/"

    fun url(path: String) = baseUrl + path

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        requests += "${exchange.requestMethod} /$path"
        val ticket = path.removePrefix("tickets/")
        when {
            exchange.requestMethod == "POST" && path == "tickets" -> {
                val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
                val username = body["username"]?.asString
                if (username == null || users[username]?.password != body["password"]?.asString) return refuse(exchange)
                val granting = "TGT-" + UUID.randomUUID()
                grantingTickets[granting] = username
                send(exchange, 201, mapOf("ticket" to granting, "location" to url("tickets/$granting")))
            }
            exchange.requestMethod == "GET" && path.startsWith("tickets/") -> {
                val target = query["target"]
                if (target == null || !grantingTickets.containsKey(ticket)) return refuse(exchange)
                val service = "ST-" + UUID.randomUUID()
                serviceTickets[service] = target
                send(exchange, 200, mapOf("ticket" to service, "location" to target))
            }
            exchange.requestMethod == "DELETE" && path.startsWith("tickets/") ->
                if (grantingTickets.remove(ticket) == null) refuse(exchange) else send(exchange, 204, null)
            path == "cas" -> {
                val target = query["ticket"]?.let { serviceTickets.remove(it) }
                if (target == null || target != query["target"]) return refuse(exchange)
                exchange.responseHeaders.add("Set-Cookie", "SESSION=${UUID.randomUUID()}; Path=/")
                send(exchange, 200, null)
            }
            path == "balance" -> {
                val user = grantingTickets[exchange.requestHeaders.getFirst("apiTicket")]?.let { users[it] }
                    ?: return refuse(exchange)
                send(exchange, 200, mapOf("currencyCode" to user.currencyCode, "balance" to user.balance))
            }
            path == "logout" -> send(exchange, 200, null)
            else -> send(exchange, 404, null)
        }
    }

    private fun refuse(exchange: HttpExchange) =
        send(exchange, 401, mapOf("errors" to listOf(mapOf("code" to refusalCode))))

    private fun send(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
}
