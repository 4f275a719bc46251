/*
 * Signs a request: puts one millisecond timestamp as hts into both maps, hashes the sorted,
 * URL-decoded parameters plus the secret with SHA-1, and writes the hex digest to parametersToAdd
 * as hid.
 */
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

        var value: String
        for (key in keys) {
            // hid, uid and did are left out. For example, {b=2, a=%41} with secret s gives
            // a=A&b=2&hts=<ms>&s.
            if (key != "hid" && key != "uid" && key != "did") {
                value = treeMap[key] as String
                value = URLDecoder.decode(value, "UTF-8")
                textValues.append(key).append("=").append(value).append("&")
            }
        }

        textValues.append(secret)
        var text = textValues.toString()

        // Each char that TextUtils.isAscii rejects becomes 0. It swaps one char for one, so
        // indices from text still match the builder.
        for (i in 0 until text.length) {
            val character = "" + text[i]
            if (!TextUtils.isAscii(character)) {
                textValues.replace(i, i + 1, "0")
            }
        }

        text = textValues.toString()

        val sha1Digest = try {
            MessageDigest.getInstance("SHA-1")
        } catch (exception: NoSuchAlgorithmException) {
            parametersToAdd["hid"] = ""
            return
        }
        val input = text.toByteArray(StandardCharsets.ISO_8859_1)
        sha1Digest.update(input, 0, input.size)
        val encoded = sha1Digest.digest()
        // The 20 digest bytes become a 40-char hex hid.
        text = encoded.joinToString(transform = ByteHexFormatter, separator = "")
        parametersToAdd["hid"] = text
    }
}
