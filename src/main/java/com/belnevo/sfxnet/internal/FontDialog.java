/*
 * A font-picking dialog built on OkCancelDialog: buildLayout creates a family list filled from the
 * local graphics environment, a fixed style list, a fixed size list with an editable size field,
 * and a preview label. The dialog listens to all three lists and to the size field's document, and
 * each list selection or accepted insert rebuilds selectedFont from the stored family, size and
 * style, then shows its native font in the preview. The size and fontStyle fields carry the
 * current picks between events. The updatingSizeField flag stops a size-list event from writing
 * back into the field while that field is mid-insert. setFont pushes an outside font into the
 * widgets through syncSelection, so buildLayout must run before it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FontDialog 
	extends 
		OkCancelDialog 
	implements
		Serializable,
		DocumentListener,
		ListSelectionListener
{
	/**
	 * Returned by getFont; each accepted change replaces it with a new Font rather than editing
	 * it.
	 */
	private Font selectedFont;
	private JLabel fontLabel;
	private JLabel fontStyleLabel;
	private JLabel sizeLabel;
	private JTextField sizeField;
	private JScrollPane fontListScroll;
	private JList fontList;
	private JScrollPane styleListScroll;
	private JList styleList;
	private JScrollPane sizeListScroll;
	private JList sizeList;
	private JLabel previewLabel;
	/**
	 * True only while FontSizeDocument.insertString is inserting into sizeField; valueChanged
	 * checks it so a size-list event raised from insertUpdate does not call sizeField.setText in
	 * the middle of that insert.
	 */
	private boolean updatingSizeField;
	/**
	 * Current point size, starting at 8, which is also the first entry of the size list; it is
	 * kept apart from selectedFont so each rebuild can reuse it.
	 */
	private int size = 8;

	/**
	 * AWT style bits: 0 for plain, Font.BOLD, Font.ITALIC, or both added; the style list and
	 * syncSelection map these to and from the four style names.
	 */
	private int fontStyle = 0;
    
    private static final long serialVersionUID = -3797303591249186911L;
    
	/**
	 * Starts with Arial at size 8; the widgets themselves are only created later by buildLayout.
	 */
	public FontDialog() {
		this.selectedFont = new Font("Arial", size);
	}
	
	/**
	 * Editable state and colour are not tracked: setEditable and setForeColor keep nothing, and
	 * getForeColor always returns null.
	 */
	public void setEditable(final boolean value) {/* Do nothing */ }
	/**
	 * Copies size, truncated to int so 10.5 becomes 10, and style out of the given font so later
	 * list and field events keep them; syncSelection then touches the lists and preview, which
	 * only exist after buildLayout.
	 */
	public void setFont(final Font font)
	{
		this.selectedFont = font;
		this.size = (int)font.getSize();
		this.fontStyle = font.getStyle();
		syncSelection();
	}
	
	public Font getFont()
	{
		return this.selectedFont;
	}
	
	public Color getForeColor()
	{
		return null;
	}
	public void setForeColor(final Color foreColor)
	{
		/* Do Nothing */
	}
	
    @Override
    protected void buildLayout() {
        dialog.setTitle("Font");
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        fontLabel = new JLabel();
        
        buttonPanel = new javax.swing.JPanel();
        fontLabel = new javax.swing.JLabel();
        fontStyleLabel = new javax.swing.JLabel();
        sizeLabel = new javax.swing.JLabel();
        sizeField = new javax.swing.JTextField();
        // Each scroll pane must exist before its create method runs, because that method installs
        // the new list as the pane's viewport view.
        fontListScroll = new javax.swing.JScrollPane();
        fontList = createFontList();
        styleListScroll = new javax.swing.JScrollPane();
        styleList = createStyleList();
        sizeListScroll = new javax.swing.JScrollPane();
        sizeList = createSizeList();
        previewLabel = new javax.swing.JLabel();

        buttonPanel.setName("myPanel"); // NOI18N

        fontLabel.setText("Font:");
        fontLabel.setName("fontLabel"); // NOI18N

        fontStyleLabel.setText("Font Style:");
        fontStyleLabel.setName("fontStyleLabel"); // NOI18N

        sizeLabel.setText("Size:");
        sizeLabel.setName("sizeLabel"); // NOI18N

        sizeField.setText(String.valueOf(this.size));
        sizeField.setName("sizeField"); // NOI18N
        // The replacement document accepts only integer text and reports accepted inserts to
        // insertUpdate through the listener added here.
        FontSizeDocument document = new FontSizeDocument();
        document.addDocumentListener(this);
        sizeField.setDocument(document);
            
        previewLabel.setText("AaBbYyZz 123");
        previewLabel.setName("previewLabel"); // NOI18N
        previewLabel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Preview", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(102, 102, 102))); // NOI18N

        okButton.setText("Ok");
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(this);

        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(this);

        dialog.getContentPane().add(buttonPanel);
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(buttonPanel);
        buttonPanel.setLayout(layout);
        // Horizontally the preview spans the width, the three list columns sit side by side at
        // preferred widths 182, 124 and a stretchable 49, and the two buttons follow; the size
        // column also holds the size label and field.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, previewLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(fontListScroll, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 182, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(fontLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(fontStyleLabel)
                            .add(styleListScroll, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 124, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(sizeListScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                            .add(sizeLabel)
                            .add(sizeField, 0, 0, Short.MAX_VALUE)))
                    .add(layout.createSequentialGroup()
                        .add(okButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 57, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(cancelButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 75, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically the three labels share a baseline, the font and style lists stretch beside
        // the size field stacked over the size list, then the 87-high preview and the button row
        // follow.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(fontLabel)
                    .add(fontStyleLabel)
                    .add(sizeLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, styleListScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, fontListScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(sizeField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(sizeListScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(previewLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 87, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(okButton)
                    .add(cancelButton))
                .addContainerGap())
        );
        // Sizes the dialog to the preferred sizes set above.
        dialog.pack();
    }
    
    private JList createFontList() {
    	this.fontList = new JList();
    	// Family names come from the running graphics environment, so the list differs between
    	// machines; syncSelection selects by exact name, and a name not in the list leaves no row
    	// selected.
    	String fontFamilyNames[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    	this.fontList.setListData(fontFamilyNames);
    	this.fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	this.fontList.setName("fontList");
    	this.fontListScroll.setViewportView(fontList);
        this.fontList.addListSelectionListener(this);
        return fontList;
    }
    
    private JList createStyleList() {
    	this.styleList = new JList();
    	this.styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	this.styleList.setModel(new AbstractListModel() {
        	// These four names, in this spelling, must match the string tests in valueChanged and
        	// syncSelection.
        	String styles[] = { "Plain", "Bold", "Italic", "Bold Italic" };
        	public int getSize() {return styles.length;}
        	public Object getElementAt(int i) {return styles[i];}
    	});
    	this.styleList.setName("styleList");
    	this.styleListScroll.setViewportView(styleList);
    	this.styleList.addListSelectionListener(this);
    	return this.styleList;
    }
    
    private JList createSizeList() {
    	this.sizeList = new JList();
    	this.sizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	this.sizeList.setModel(new AbstractListModel() {
        	// Stored as strings: valueChanged parses the picked entry with Integer.parseInt, while
        	// syncSelection and insertUpdate select by String.valueOf(size), so an entry written
        	// as "08" would never be matched.
        	String sizes[] = { "8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "32", "36", "48" };
        	public int getSize() {return sizes.length;}
        	public Object getElementAt(int i) {return sizes[i];}
    	});
    	this.sizeList.setName("sizeList");
    	this.sizeListScroll.setViewportView(sizeList);
    	this.sizeList.addListSelectionListener(this);
    	return sizeList;
    }
    
    /**
     * One handler for all three lists; the null checks skip events where the selection was
     * cleared, for example when setSelectedValue finds no matching row.
     */
    public void valueChanged(ListSelectionEvent e)
    {
    	if (e.getSource() == fontList && fontList.getSelectedValue() != null) {
    		String fontName = (String) fontList.getSelectedValue();
    		// Picking a family keeps the stored size and style: with size 12 and fontStyle
    		// Font.BOLD, choosing Serif gives Serif, 12, bold.
    		this.selectedFont = new Font(fontName, this.size, this.fontStyle);
    		this.previewLabel.setFont(this.selectedFont.getNativeFont());
    	}
    	
    	// The size list loses its selection when a size not in the list is typed.
    	else if (e.getSource() == sizeList && sizeList.getSelectedValue() != null) {
        	this.size = Integer.parseInt((String) sizeList.getSelectedValue());
        	this.selectedFont = new Font(this.selectedFont.getName(), this.size, this.fontStyle);
    		this.previewLabel.setFont(this.selectedFont.getNativeFont());
    		// When this event comes from insertUpdate during a typed insert, the field already
    		// holds the value and is mid-insert, so it is left alone; otherwise the field is
    		// rewritten to match the list.
    		if (!this.updatingSizeField)
    			sizeField.setText(String.valueOf(this.size));
    	}
    	
    	else if (e.getSource() == styleList) {
    		String styleStr = (String) styleList.getSelectedValue();
    		// Maps the names to AWT bits; Bold Italic is BOLD + ITALIC, that is 1 + 2 = 3, the
    		// value syncSelection's last case expects.
    		if (styleStr.equals("Plain"))
    			this.fontStyle = java.awt.Font.PLAIN;
    		else if (styleStr.equals("Bold"))
    			this.fontStyle = java.awt.Font.BOLD;
    		else if (styleStr.equals("Italic"))
    			this.fontStyle = java.awt.Font.ITALIC;
    		else if (styleStr.equals("Bold Italic"))
    			this.fontStyle = java.awt.Font.BOLD + java.awt.Font.ITALIC;
    		this.selectedFont = new Font(this.selectedFont.getName(), this.size, this.fontStyle);
    		this.previewLabel.setFont(this.selectedFont.getNativeFont());
    	}
    }
    
    /**
     * Pushes the stored font into every widget, scrolling each chosen row into view; each
     * setSelectedValue that changes a selection re-enters valueChanged, which rebuilds
     * selectedFont from the same stored values.
     */
    private void syncSelection()
    {
		this.previewLabel.setFont(this.selectedFont.getNativeFont());
    	fontList.setSelectedValue(this.selectedFont.getName(), true);
    	// A style outside the four combinations matches no case and leaves the style list's
    	// selection as it was.
    	switch (this.fontStyle) {
    	case (java.awt.Font.PLAIN):
    		styleList.setSelectedValue("Plain", true);
    		break;
    	case (java.awt.Font.ITALIC):
    		styleList.setSelectedValue("Italic", true);
    		break;
    	case (java.awt.Font.BOLD):
    		styleList.setSelectedValue("Bold", true);
    		break;
    	case (java.awt.Font.BOLD + java.awt.Font.ITALIC):
    		styleList.setSelectedValue("Bold Italic", true);
    		break;
    	}
    	
    	// A size not in the list, such as 13, clears the size list's selection, while the field
    	// set below still shows 13.
    	sizeList.setSelectedValue(String.valueOf(this.size), true);
    	// setText goes through FontSizeDocument, so the text passes the same integer check and
    	// fires insertUpdate.
    	sizeField.setText(String.valueOf(this.size));
    }

    /**
     * Document for sizeField that only lets through inserts keeping the text an integer, and sets
     * the outer updatingSizeField flag around each accepted insert.
     */
    class FontSizeDocument extends PlainDocument {

        private FontSizeDocument() {}

        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            // Each inserted chunk must parse as an int by itself, and so must the whole field after
            // the insert. Letters, spaces, or a lone '-' are rejected with a beep and never reach
            // the document.
            String result = getText(0, offs) + str + getText(offs, getLength() - offs);
            if (! isNumeric(str) || ! isNumeric(result)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            
            // insertUpdate and the size-list event it triggers both run inside the super call, so
            // the flag is already set when valueChanged checks it.
            FontDialog.this.updatingSizeField = true;
            super.insertString(offs, str, a);
            FontDialog.this.updatingSizeField = false;
        }

        /**
         * For example "12" and "-3" pass, while "", "1.5", " 2" and values beyond int range such
         * as "3000000000" fail.
         */
        private boolean isNumeric(String str) {
            try {
                Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }

    }
    
    /**
     * Runs after each accepted insert, so the whole field is an integer here; typing 6 after 1
     * gives 16, which rebuilds the font at 16 and selects the "16" row.
     */
    public void insertUpdate(DocumentEvent e) {
        this.size = Integer.parseInt(this.sizeField.getText());
        this.selectedFont = new Font(this.selectedFont.getName(), this.size, this.fontStyle);
        this.previewLabel.setFont(this.selectedFont.getNativeFont());
        sizeList.setSelectedValue(String.valueOf(this.size), true);
    }
    /**
     * Deletions leave size and the font unchanged, so emptying the field keeps the last size;
     * parsing an empty field would throw NumberFormatException.
     */
    public void removeUpdate(DocumentEvent e) {}
    /**
     * Same update as insertUpdate, for attribute-change notifications.
     */
    public void changedUpdate(DocumentEvent e) {
        this.size = Integer.parseInt(this.sizeField.getText());
        this.selectedFont = new Font(this.selectedFont.getName(), this.size, this.fontStyle);
        this.previewLabel.setFont(this.selectedFont.getNativeFont());
        sizeList.setSelectedValue(String.valueOf(this.size), true);
    }
    
    /**
     * Writes a single marker byte; none of the dialog's fields or widgets go into the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeByte(1);
    }
    
    /**
     * Reads back exactly the one byte written above and restores no state from the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readByte();
    }
}
