// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** Boards on the news home ("专辑推荐"), and its recommended notes ("笔记推荐"): the most liked. */
private const val HOME_BOARDS = 3
private const val HOME_NOTES = 4
private const val BOARDS_PAGE = 4
private const val NOTES_PAGE = 6

/** Endpoints of the news tab: home, boards, notes. Pages count from 0; data in news.json. */
fun StubServer.newsRoutes() {
    on("GET", "czsq/home") {
        val news = data("news.json").asJsonObject
        val notes = news.getAsJsonArray("notes").sortedByDescending { it.asJsonObject["like_count"].asInt }
        ok(mapOf("boards" to boards(news).take(HOME_BOARDS), "notes" to notes.take(HOME_NOTES).map(::withUrls)))
    }
    on("GET", "czsq/xhs_boards") { call ->
        ok(mapOf("boards" to page(boards(data("news.json").asJsonObject), call.query("page"), BOARDS_PAGE)))
    }
    on("GET", "czsq/xhs_notes") { call ->
        val board = call.query("board_id")
        val notes = data("news.json").asJsonObject.getAsJsonArray("notes")
            .filter { board == null || it.asJsonObject["board_id"].asString == board }
        ok(mapOf("notes" to page(notes, call.query("page"), NOTES_PAGE).map(::withUrls)))
    }
    // Pictures named in news.json and shop.json: a square whose colour follows the name.
    on("GET", "news/images/([\\w-]+)\\.png") { call ->
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(call.match.groupValues[2].hashCode() or 0x404040)
            fillRect(0, 0, 64, 64)
            dispose()
        }
        val png = Buffer().also { ImageIO.write(image, "png", it.outputStream()) }
        MockResponse().setHeader("Content-Type", "image/png").setBody(png)
    }
}

/** Page [page] (from 0) of [size] items. */
private fun <T> page(items: List<T>, page: String?, size: Int): List<T> =
    items.drop((page?.toIntOrNull() ?: 0) * size).take(size)

/** The boards with their note counts and image URLs. */
private fun boards(news: JsonObject): List<JsonElement> {
    val notes = news.getAsJsonArray("notes").map { it.asJsonObject["board_id"].asInt }
    return news.getAsJsonArray("boards").map { board ->
        board.deepCopy().asJsonObject.apply {
            addProperty("note_count", notes.count { it == get("id").asInt })
            add("images", JsonArray().also { list -> get("images").asJsonArray.forEach { list.add(imageUrl(it.asString)) } })
        }
    }
}

private fun withUrls(note: JsonElement): JsonElement = note.deepCopy().asJsonObject.apply {
    addProperty("image", imageUrl(get("image").asString))
    addProperty("user_avatar", imageUrl(get("user_avatar").asString))
}

/** A data file's picture path as a URL of the picture route above; a blank path stays blank. */
internal fun imageUrl(path: String): String =
    if (path.isEmpty()) path else "${System.getProperty("makeup.server")}/news/$path"
