package files

import java.io.File

/**
 * If dir is a plain file, the walk yields only that file, so its own length is returned.
 */
object DirSize {
    // Bytes held by the files under dir, counted recursively; a missing dir counts as 0.
    fun dirSize(dir: File): Long =
        dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
