/*
 * Text box whose overrides all forward to TextBoxBase, plus a bounded text search. The
 * current-font property reads the resolved font but ignores writes. getPointAt returns a new
 * default Point for any index.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TextControl extends TextBoxBase {
    public TextControl() {
    }

    public Font getCurrentFont() {
        return this.getResolvedFont();
    }

    public void setCurrentFont(Font font) {
    }

    @Override
    public Font getResolvedFont() {
        return super.getResolvedFont();
    }

    @Override
    public void setResolvedFont(Font font) {
        super.setResolvedFont(font);
    }

    @Override
    public boolean isMultiLine() {
        return super.isMultiLine();
    }

    @Override
    public void setMultiLine(boolean multiLine) {
        super.setMultiLine(multiLine);
    }

    @Override
    public String getSelectedText() {
        return super.getSelectedText();
    }

    @Override
    public void replaceSelectedText(String text) {
        super.replaceSelectedText(text);
    }

    @Override
    public int getSelectionLength() {
        return super.getSelectionLength();
    }

    @Override
    public void setSelectionLength(int length) {
        super.setSelectionLength(length);
    }

    @Override
    public String getText() {
        return super.getText();
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Only the first match at or after start is checked; any later match ends even later, so if
     * the first one overruns end, they all do. For text abcabc, searching bc from 2 gives index 4,
     * and 4+2 = 6, so end 5 returns -1 while end 6 returns 4. A miss from indexOf stays -1 in
     * either branch.
     */
    public int indexOfText(String text, int start, int end) {
        // A match must end by the end index; -1 means not found.
        int index = super.getText().indexOf(text, start);
        return index + text.length() <= end ? index : -1;
    }

    public Point getPointAt(int index) {
        return new Point();
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }
}
