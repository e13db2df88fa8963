// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), written here because no registry here serves it.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prints the app's formatted text as ESC/POS. Each line is split into columns at [L], [C] and [R]
 * (text before the first mark is left-aligned); the columns share the line's characters and are
 * aligned with spaces. Inside them &lt;b&gt; (ESC E), &lt;u&gt; (ESC -) and &lt;font size='...'&gt; (GS !:
 * normal 1x, big 2x, big-N (N+1)x in width and height) set the style. Text goes out in ISO-8859-1.
 */
public class EscPosPrinter {
    private static final Pattern TAG = Pattern.compile("<(/?)(b|u|font)(?:\\s+size=['\"]?([\\w-]+)['\"]?)?\\s*>");

    private final BluetoothConnection connection;
    private final int charsPerLine;

    /** printerDpi and printerWidthMM would size images inside the text; the app sends none. */
    public EscPosPrinter(BluetoothConnection connection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        this.connection = connection;
        this.charsPerLine = printerNbrCharactersPerLine;
    }

    public void printFormattedText(String text) throws EscPosConnectionException {
        print(text, false);
    }

    public void printFormattedTextAndCut(String text) throws EscPosConnectionException {
        print(text, true);
    }

    public void disconnectPrinter() {
        connection.disconnect();
    }

    private void print(String text, boolean cut) throws EscPosConnectionException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(EscPosPrinterCommands.RESET, 0, EscPosPrinterCommands.RESET.length);
        String[] lines = text.split("\n", -1);
        int count = text.endsWith("\n") ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) {
            printLine(out, lines[i]);
        }
        if (cut) {
            out.write(EscPosPrinterCommands.FEED_AND_CUT, 0, EscPosPrinterCommands.FEED_AND_CUT.length);
        }
        connection.write(out.toByteArray());
    }

    /** Style: bit 0 underline, bit 1 bold, bits 4-6 the GS ! size (factor - 1). */
    private void printLine(ByteArrayOutputStream out, String line) {
        String[] columns = line.split("(?=\\[[LCR]\\])");
        List<List<Run>> runs = new ArrayList<>();
        int[] widths = new int[columns.length];
        char[] aligns = new char[columns.length];
        int style = 0;
        for (int i = 0; i < columns.length; i++) {
            boolean marked = columns[i].matches("(?s)\\[[LCR]\\].*");
            aligns[i] = marked ? columns[i].charAt(1) : 'L';
            String content = marked ? columns[i].substring(3) : columns[i];
            List<Run> column = new ArrayList<>();
            Matcher tag = TAG.matcher(content);
            int pos = 0;
            boolean found;
            do {
                found = tag.find();
                Run run = new Run(content.substring(pos, found ? tag.start() : content.length()), style);
                column.add(run);
                widths[i] += run.text.length() * (((style >> 4) & 7) + 1);
                if (found) {
                    style = applyTag(style, tag);
                    pos = tag.end();
                }
            } while (found);
            runs.add(column);
        }
        int current = 0;
        int left = charsPerLine;
        for (int i = 0; i < columns.length; i++) {
            boolean last = i == columns.length - 1;
            int width = Math.max(widths[i], last ? left : left / (columns.length - i));
            int pad = width - widths[i];
            int before = aligns[i] == 'L' ? 0 : aligns[i] == 'C' ? pad / 2 : pad;
            current = emit(out, new Run(" ".repeat(before), 0), current);
            for (Run run : runs.get(i)) {
                current = emit(out, run, current);
            }
            if (!last) {
                current = emit(out, new Run(" ".repeat(pad - before), 0), current);
            }
            left = Math.max(0, left - width);
        }
        out.write('\n');
        if (current != 0) {
            writeStyle(out, 0);
        }
    }

    private static int applyTag(int style, Matcher tag) {
        boolean open = tag.group(1).isEmpty();
        switch (tag.group(2)) {
            case "b":
                return open ? style | 2 : style & ~2;
            case "u":
                return open ? style | 1 : style & ~1;
            default:
                String size = open && tag.group(3) != null ? tag.group(3) : "normal";
                int factor = size.equals("big") ? 2 : size.startsWith("big-") ? Integer.parseInt(size.substring(4)) + 1 : 1;
                return (style & 3) | ((Math.min(factor, 8) - 1) << 4);
        }
    }

    /** Writes the run, after the style commands if its style differs; returns the style now in force. */
    private static int emit(ByteArrayOutputStream out, Run run, int current) {
        if (run.text.isEmpty()) {
            return current;
        }
        if (run.style != current) {
            writeStyle(out, run.style);
        }
        byte[] bytes = run.text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
        return run.style;
    }

    /** GS ! size, ESC E bold, ESC - underline. */
    private static void writeStyle(ByteArrayOutputStream out, int style) {
        int size = (style >> 4) & 7;
        byte[] commands = {0x1D, 0x21, (byte) (size << 4 | size), 0x1B, 0x45, (byte) ((style >> 1) & 1), 0x1B, 0x2D, (byte) (style & 1)};
        out.write(commands, 0, commands.length);
    }

    private static final class Run {
        final String text;
        final int style;

        Run(String text, int style) {
            this.text = text;
            this.style = style;
        }
    }
}
