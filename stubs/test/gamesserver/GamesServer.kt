/*
 * The query text is never read: an answer depends only on the operation name and, for Game, the id
 * variable, and always carries the same fields, where a GraphQL server returns only the fields the
 * query selects.
 */
package gamesserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import javax.imageio.ImageIO

/**
 * Stand-in for the casino's GraphQL games server: a local endpoint (loopback, ephemeral port) that answers
 * the app's three operations (Game, Popular, RecentlyPlayed) from the games a test gives it, and serves each
 * game's image (a small PNG drawn here in the game's colour) at the URL the answers carry. It keeps the
 * headers of every GraphQL request it got.
 */
class GamesServer(
    private val popular: List<Game>,
    private val recentlyPlayed: List<Game> = emptyList()
) : Closeable {

    class Game(val id: String, val title: String, val launchUrl: String, val colour: Int = 0xFF2E7D32.toInt())

    /** Operation name and headers (lower-cased names) of each GraphQL request, in order. */
    val requests: MutableList<Pair<String, Map<String, String>>> = Collections.synchronizedList(mutableListOf())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String = "http://${server.address.address.hostAddress}:${server.address.port}"

    /** Where GraphQL is answered (any other POST path is answered too). */
    val endpoint: String = "$baseUrl/data/gaming/api"

    fun imageUrl(id: String) = "$baseUrl/images/$id.png"

    init {
        server.createContext("/images/") { exchange -> try { serveImage(exchange) } finally { exchange.close() } }
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.start()
    }

    private fun all() = popular + recentlyPlayed

    private fun answer(exchange: HttpExchange) {
        val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val operation = request["operationName"]?.asString.orEmpty()
        requests += operation to exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val casino = JsonObject().apply { addProperty("__typename", "Casino") }
        when (operation) {
            "Popular" -> casino.add("popularGames", toJson(popular))
            "RecentlyPlayed" -> casino.add("recentlyPlayedGames", toJson(recentlyPlayed))
            "Game" -> {
                val id = request["variables"]?.asJsonObject?.get("id")?.asString
                casino.add("game", all().firstOrNull { it.id == id }?.let(::toJson))
            }
            else -> return send(exchange, 400, "text/plain", "unknown operation $operation".toByteArray())
        }
        val body = JsonObject().apply { add("data", JsonObject().apply { add("casino", casino) }) }
        send(exchange, 200, "application/json", body.toString().toByteArray())
    }

    private fun toJson(games: List<Game>) = JsonArray().apply { games.forEach { add(toJson(it)) } }

    private fun toJson(game: Game) = JsonObject().apply {
        addProperty("__typename", "CasinoGame")
        addProperty("id", game.id)
        addProperty("title", game.title)
        addProperty("image", imageUrl(game.id))
        addProperty("launchUrl", game.launchUrl)
    }

    private fun serveImage(exchange: HttpExchange) {
        val id = exchange.requestURI.path.removePrefix("/images/").removeSuffix(".png")
        val game = all().firstOrNull { it.id == id } ?: return send(exchange, 404, "text/plain", ByteArray(0))
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, game.colour)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        send(exchange, 200, "image/png", png)
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }

    override fun close() = server.stop(0)
}
