package com.brinetia.common.util.security

import app.text.TextUtils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

object RequestSigner {

    @JvmStatic
    fun sign(parametersToHash: HashMap<String, String>, parametersToAdd: HashMap<String, String>, secret: String) {
        val timestamp = System.currentTimeMillis().toString()
        parametersToHash["hts"] = timestamp
        parametersToAdd["hts"] = timestamp
        val textValues = StringBuilder()
        val treeMap = TreeMap(parametersToHash)
        val keys = treeMap.keys

        var key: String
        var the_string: String
        for (key_value in keys) {
            key = key_value
            if (key != "hid" && key != "uid" && key != "did") {
                the_string = treeMap[key] as String
                the_string = URLDecoder.decode(the_string, "UTF-8")
                textValues.append(key).append("=").append(the_string).append("&")
            }
        }

        textValues.append(secret)
        var the_string_value = textValues.toString()

        for (i in 0 until the_string_value.length) {
            val char_string = "" + the_string_value[i]
            if (!TextUtils.isAscii(char_string)) {
                textValues.replace(i, i + 1, "0")
            }
        }

        the_string_value = textValues.toString()

        val sha1Digest = try {
            MessageDigest.getInstance("SHA-1")
        } catch (exception: NoSuchAlgorithmException) {
            parametersToAdd["hid"] = ""
            return
        }
        val input = the_string_value.toByteArray(StandardCharsets.ISO_8859_1)
        sha1Digest.update(input, 0, input.size)
        val encoded = sha1Digest.digest()
        the_string_value = encoded.joinToString(transform = ByteHexFormatter, separator = "")
        parametersToAdd["hid"] = the_string_value
    }
}
