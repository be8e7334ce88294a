/*
 * iText page-event handler that createPdf registers on its writer; iText calls onEndPage as each
 * page finishes, and this override adds no content.
 */
package com.lormenia.utils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

final class PageNumeration extends PdfPageEventHelper {

    private static String TAG = PageNumeration.class.getSimpleName();

    private static Font FONT_FOOTER = new Font(Font.FontFamily.TIMES_ROMAN, 8, Font.NORMAL, BaseColor.DARK_GRAY);

    @Override
    public void onEndPage(PdfWriter pdfWriter, Document document) {
    }
}
