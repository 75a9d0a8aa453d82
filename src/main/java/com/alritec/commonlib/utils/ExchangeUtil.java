/*
 * Reads a zip's central directory straight from the file so the raw bytes of each entry name can
 * be tested. It scans back from the end for the end-of-central-directory record, takes the entry
 * count and directory offset from it, then walks the headers one by one. ZIP fields are
 * little-endian and RandomAccessFile reads big-endian, hence every reverseBytes. Any read failure
 * gives UTF-8.
 */
package com.alritec.commonlib.utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Tells the charset of a zip's entry names: UTF-8 when each name is flagged as UTF-8 or reads as
 * valid UTF-8, else GBK (zips made on Chinese Windows). detectEncoding returns an index into javaname.
 */
public class ExchangeUtil {

    /**
     * Indexed by detectEncoding's result: javaname[detectEncoding(f)] is the charset name.
     */
    public static final String[] javaname = {"UTF-8", "GBK"};
    private static final int UTF8 = 0;
    private static final int GBK = 1;

    public int detectEncoding(File zip) {
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            long length = file.length();
            // the end-of-central-directory record: 22 bytes plus a comment of at most 64 KB
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) {
                    continue;
                }
                file.seek(pos + 10);
                // Offset 10 holds the total entry count, masked to unsigned 0..65535.
                int entries = Short.reverseBytes(file.readShort()) & 0xFFFF;
                file.seek(pos + 16);
                // Offset 16 holds the directory start, masked into a long so offsets past 2 GB
                // stay positive.
                long offset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                for (int i = 0; i < entries; i++) {
                    file.seek(offset);
                    // Anything but a central header stops the walk; the names read so far decide.
                    if (Integer.reverseBytes(file.readInt()) != 0x02014b50) {
                        break;
                    }
                    file.seek(offset + 8);
                    // Bit 11 (0x800) of the flags marks the name as UTF-8.
                    int flags = Short.reverseBytes(file.readShort()) & 0xFFFF;
                    file.seek(offset + 28);
                    // The three lengths lie back to back at 28, 30 and 32; each readShort advances
                    // two bytes.
                    int nameLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                    int extraLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                    int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                    byte[] name = new byte[nameLength];
                    file.seek(offset + 46);
                    file.readFully(name);
                    // One name neither flagged nor valid UTF-8 is enough for GBK; plain ASCII
                    // names pass as UTF-8.
                    if ((flags & 0x800) == 0 && !isUtf8(name)) {
                        return GBK;
                    }
                    // Example: a 10-byte name with no extra or comment puts the next header 56
                    // bytes on.
                    offset += 46 + nameLength + extraLength + commentLength;
                }
                // A zip with zero entries also lands here as UTF-8.
                return UTF8;
            }
        } catch (Exception ignored) {
            // unreadable: the default
        }
        // Reached for files under 22 bytes, where the scan loop never runs, and when no record is
        // found.
        return UTF8;
    }

    private static boolean isUtf8(byte[] bytes) {
        try {
            // REPORT makes bad bytes throw instead of silently becoming replacement characters.
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
