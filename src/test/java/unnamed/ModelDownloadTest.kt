/*
 * Tests ModelDownload against a local JDK HttpServer that serves a tar.bz2 built in memory. serve
 * starts the server and points the download URL system property at it before each test, and stop
 * clears the property and stops the server. The tests check the published state flow, the final
 * model folder and the removal of the partial staging folder for success, an HTTP error, an
 * incomplete archive and a second start while the lock is held.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ModelDownloadTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * The three model files plus tokens.txt are the set the archive must contain.
     */
    private val names = listOf("encoder", "decoder", "joiner").map { "$it-epoch-99-avg-1.int8.onnx" } + "tokens.txt"
    /**
     * Port 0 lets the OS pick a free port; the tests read it back from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Starts empty; each test sets the bytes before calling start, and the handler reads the field
     * on every request.
     */
    private var archive = ByteArray(0)
    private lateinit var download: ModelDownload
    private lateinit var partialDir: File

    @Before
    fun serve() {
        server.createContext("/model.tar.bz2") { exchange ->
            exchange.sendResponseHeaders(200, archive.size.toLong())
            exchange.responseBody.use { it.write(archive) }
        }
        server.start()
        // Only the /model.tar.bz2 context exists, so any other path gets the server's default 404.
        System.setProperty("belsavio.model.url", "http://127.0.0.1:${server.address.port}/model.tar.bz2")
        download = ModelDownload(tmp.newFolder("cache"), File(tmp.root, "model"))
        // The staging folder is expected to be gone after every outcome, whether the download
        // succeeds or fails.
        partialDir = File(download.cacheDir, "sherpa-onnx-streaming-zipformer-en-20M-2023-02-17.partial")
    }

    @After
    fun stop() {
        System.clearProperty("belsavio.model.url")
        server.stop(0)
    }

    private fun tarBz2(files: List<String>): ByteArray {
        val out = ByteArrayOutputStream()
        TarArchiveOutputStream(BZip2CompressorOutputStream(out)).use { tar ->
            for (name in files) {
                val bytes = "content of $name".toByteArray()
                // The tar header needs the entry size before the bytes are written; all entries
                // sit under one top folder.
                tar.putArchiveEntry(TarArchiveEntry("sherpa-model/$name").apply { size = bytes.size.toLong() })
                tar.write(bytes)
                tar.closeArchiveEntry()
            }
        }
        return out.toByteArray()
    }

    @Test
    fun downloadPublishesProgressAndMovesTheModelIntoPlace() = runBlocking {
        // README.md is added to check that files outside the expected set are not copied into the
        // model folder.
        archive = tarBz2(names + "README.md")
        val seen = CopyOnWriteArrayList<DownloadState?>()
        // The Unconfined dispatcher starts the collector at once, so it records states emitted
        // during start; a StateFlow never completes, so the collector is cancelled by hand.
        val watcher = launch(Dispatchers.Unconfined) { download.state.toList(seen) }
        download.start()
        watcher.cancel()

        assertEquals(DownloadComplete, download.state.value)
        assertTrue(seen.any { it is Progress && it.bytesRead > 0 && it.totalBytes == archive.size.toLong() })
        assertTrue(ModelStore(download.modelDir).isDownloaded())
        assertFalse(File(download.modelDir, "README.md").exists())
        assertFalse(partialDir.exists())
    }

    @Test
    fun httpErrorFailsWithoutLeavingAPartialFolder() = runBlocking {
        System.setProperty("belsavio.model.url", "http://127.0.0.1:${server.address.port}/missing")
        download.start()
        assertEquals(DownloadFailed("Download failed: HTTP 404"), download.state.value)
        assertFalse(partialDir.exists())
        assertFalse(download.modelDir.exists())
    }

    @Test
    fun archiveWithoutTokensFailsAndKeepsTheOldModel() = runBlocking {
        SpeechFixtures.modelDir(tmp.root)
        archive = tarBz2(names - "tokens.txt")
        download.start()
        assertEquals(DownloadFailed("Archive is missing: tokens.txt"), download.state.value)
        assertFalse(partialDir.exists())
        assertEquals("onnx", File(download.modelDir, names[0]).readText())
    }

    @Test
    fun startWhileOneRunsDoesNothing() = runBlocking {
        // Holding the mutex beforehand makes start return without touching state, which stays at
        // its initial null.
        assertTrue(download.mutex.tryLock())
        download.start()
        assertNull(download.state.value)
    }
}
