/*
 * Splits a multipart body into parts by scanning it line by line against a boundary byte sequence.
 * parse builds a parser, and parseParts skips to the first boundary line. It then alternates
 * readHeaders, which records the Content-Disposition name and filename and the Content-Type, with
 * readPartBody, which finds the next boundary and measures the content before it. readLine
 * advances the shared pos cursor and sets lineStart and lineLength, which the other methods read;
 * isBoundaryLine also sets finished when it meets a closing boundary. Only parts that carry a name
 * are kept.
 */
package com.belnevo.sfxnet.internal;

import java.util.ArrayList;

final class MultipartParser {

    private byte[] data;
    private int dataLength;
    private int pos;
    /**
     * Set by readLine: lineStart is -1 when no line could be read, and lineLength excludes the \n
     * and any \r before it.
     */
    private int lineStart;
    private int lineLength;
    private byte[] boundary;
    private TextEncoding charset;

    private ArrayList<MultipartPart> parts;
    /**
     * Set once a closing boundary, the boundary followed by --, is seen; isAtEnd then reports true
     * even if bytes remain.
     */
    private boolean finished;

    // part information
    private String partName;
    private String partFileName;
    private String partContentType;
    private int partStart;
    private int partLength;

    private MultipartParser(byte[] data, int dataLength, byte[] boundary, TextEncoding charset) {
        this.data = data;
        this.dataLength = dataLength;
        this.boundary = boundary;
        this.charset = charset;

        this.parts = new ArrayList<MultipartPart>();

        this.lineStart = -1;
        this.lineLength = -1;
        this.partStart = -1;
        this.partLength = -1;
    }

    public static MultipartPart[] parse(byte[] data, int dataLength, byte[] boundary, TextEncoding charset) {
        MultipartParser parser = new MultipartParser(data, dataLength, boundary, charset);
        parser.parseParts();
        return parser.parts.toArray(new MultipartPart[parser.parts.size()]);
    }

    private void parseParts() {
        // read until first boundary
        while (readLine()) {
            if (isBoundaryLine())
                break;
        }

        // empty multipart
        if (isAtEnd())
            return;

        // read parts
        do {
            readHeaders();

            // terminate if last part has no content
            if (isAtEnd())
                return;

            readPartBody();

            // Still -1 when no boundary followed the body, meaning the data ended inside a part;
            // that part is dropped and parsing stops.
            if (partLength == -1)
                return;

            // remember part
            if (partName != null)
                parts.add(new MultipartPart(partName, partFileName, partContentType, data, partStart, partLength));
        } while (!isAtEnd());
    }

    private void readHeaders() {
        partName = null;
        partFileName = null;
        partContentType = null;

        // repeat while we have lines
        while (readLine()) {
            // stop at the empty line
            if (lineLength == 0) {
                return;
            }

            // not empty - process line
            byte[] lineBytes = new byte[lineLength];
            System.arraycopy(data, lineStart, lineBytes, 0, lineLength);
            // Header lines are decoded with the supplied charset before being split at the first
            // colon.
            String line = charset.getString(com.belnevo.sfxnet.System.Byte.toShortArray(lineBytes));

            // split line
            int c = line.indexOf(':');

            // found?
            if (c >= 0) {
                String name = line.substring(0, c);
                if (name.equalsIgnoreCase("Content-Disposition")) {
                    // Both parameters are searched after the colon of the same header line; a
                    // parameter that is absent leaves its field null.
                    partName = extractHeaderParam(line, c + 1, "name");
                    partFileName = extractHeaderParam(line, c + 1, "filename");
                } else if (name.equalsIgnoreCase("Content-Type")) {
                    partContentType = line.substring(c + 1).trim();
                }
            }
        }
    }

    private static String extractHeaderParam(String header, int offset, String param) {
        // Looks for param=" and returns the text up to the next quote; for the header form-data;
        // name="a" and param name, c lands just after the opening quote and c1 on the closing one,
        // giving a. An unterminated value gives null, and an empty one gives an empty string.
        int c = header.indexOf(param + "=\"", offset);
        if (c < 0)
            return null;
        c += param.length() + 2;

        int c1 = header.indexOf('\"', c);
        if (c1 < 0)
            return null;

        return c == c1 ? "" : header.substring(c, c1);
    }

    private void readPartBody() {
        partStart = pos;
        partLength = -1; // -1 means failure

        // repeat while we have lines
        for (;;) {
            if (!readLine())
                break;

            if (isBoundaryLine()) {
                // calculate part location
                int l = lineStart - 1; // skip \n

                if (l >= partStart && data[l] == '\n')
                    l--;

                if (l >= partStart && data[l] == '\r')
                    l--;

                partLength = l - partStart + 1;
                break;
            }
        }
    }

    private boolean isBoundaryLine() {
        // check line has good length
        int l = boundary.length;
        // A line matches only if it is exactly the boundary or the boundary plus two bytes, which
        // must then be --; e.g. a 6-byte boundary accepts lines of 6 or 8 bytes.
        if (lineLength != l && lineLength != l + 2)
            return false;

        // check boundary
        for (int i = 0; i < l; i++)
            if (data[lineStart + i] != boundary[i])
                return false;

        // if not precise match must have -- at end
        if (lineLength != l) {
            if (data[lineStart + l] != '-' || data[lineStart + l + 1] != '-')
                return false;

            finished = true;
        }

        // matched
        return true;
    }

    private boolean isAtEnd() {
        // Reaching the last byte always ends parsing; before that point, only a closing boundary
        // does.
        if (pos < dataLength)
            return finished;
        return true;
    }

    private boolean readLine() {
        int i = pos;

        this.lineStart = -1;

        // Scans from pos for \n. If the data ends without one, the rest becomes the final line and
        // pos moves to dataLength; if pos already equals dataLength, nothing is read and false is
        // returned.
        while (i < dataLength) {
            if (data[i] == '\n') {
                // line found
                this.lineStart = pos;
                this.lineLength = i - pos;
                this.pos = i + 1;

                // possibly trailing \r
                if (lineLength > 0 && data[i - 1] == '\r')
                    lineLength--;

                return true;
            }

            i++;
            if (i == dataLength) {
                // last line, without \n
                this.lineStart = pos;
                this.lineLength = i - pos;
                this.pos = dataLength;
            }
        }

        return (lineStart >= 0);
    }
}
