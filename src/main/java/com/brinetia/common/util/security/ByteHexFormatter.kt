/*
 * Renders one byte as two lowercase hex digits, negatives included.
 */
package com.brinetia.common.util.security

internal object ByteHexFormatter : (Byte) -> String {
    override fun invoke(byte: Byte): String = "%02x".format(byte)
}
