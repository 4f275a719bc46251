package app.text

import java.util.regex.Pattern

object TextUtils {
    
    /**
     * Anchored pattern: code points 0 to 127 only. An empty string matches.
     */
    val asciiPattern = Pattern.compile("^[\\x00-\\x7F]*$")

    /** Trims off anything past a :, or -. */
    fun trimTitle(title: String): String {
        // Cuts at the first hyphen, en dash, em dash, horizontal bar, then colon, trimming after
        // each. For example, "Title – Sub: x" gives "Title".
        return title.split("-".toRegex()).toTypedArray()[0].trim { it <= ' ' }.split("–".toRegex()).toTypedArray()[0].trim { it <= ' ' }.split("—".toRegex()).toTypedArray()[0].trim { it <= ' ' }.split("―".toRegex()).toTypedArray()[0].trim { it <= ' ' }.split(":".toRegex()).toTypedArray()[0].trim { it <= ' ' }
    }

    /** Checks if a string is all Ascii, or contains any non-ascii characters.
     * @param str [String] to check.
     * @return [Boolean]
     */
    fun isAscii(str: String): Boolean {
        val matcher = asciiPattern.matcher(str)
        // Because the pattern is anchored, find succeeds only when every character is ASCII.
        return matcher.find()
    }

    // Go no longer than 22 characters in total.
    /** Truncates a [String] if necessary to the desired number of lines and character width.
     * @param providedString [String] to truncate.
     * @param maxLines [Int] Number of lines after which the text is cut.
     * @return [String] truncated if needed.
     */
    fun truncateLines(providedString: String, maxLines: Int): String {

        var text = providedString

        val characterWidth = 22
        // If the text is too long.
        if (text.length > characterWidth) {
            text = text.substring(
                    0, characterWidth
            ) + "..."
        }
        val lines = text.split("\r\n|\r|\n".toRegex()).toTypedArray()
        // This check guarantees that lines[maxLines - 1] exists.
        if (lines.size > maxLines) {
            with (StringBuilder()) {
                for (lineNumber in 0 until maxLines - 1) {
                    append(
                            lines[lineNumber]
                    ).append("\n")
                }
                text = toString() + lines[maxLines - 1] + "..."
            }
        }
        return text
    }
}
