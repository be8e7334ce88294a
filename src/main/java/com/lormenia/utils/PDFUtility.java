/*
 * Writes a ledger report to a PDF file with iText. createPdf removes any file at the target path
 * and opens an A4 document in portrait or landscape. It then adds metadata, a header table with
 * the logo, the company name from the second row and an optional date period, blank paragraphs,
 * and the seven-column table from createDataTable. Finally it closes the document and writer and
 * hands the File to an optional listener. Rows alternate white and grey, the last row is set in
 * bold, and the first and last rows carry no serial number. getImage and getBarcodeImage turn
 * image bytes or a string into iText images.
 */
package com.lormenia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.Barcode128;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.lormenia.R;
import com.lormenia.model.LedDetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds only static members and a nested listener type; final blocks subclassing.
 */
public final class PDFUtility {

    private static final String TAG = PDFUtility.class.getSimpleName();

    //region Fonts
    private static Font FONT_TITLE = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
    /**
     * FONT_SUBTITLE sets the date-period line, FONT_CELL ordinary body cells, FONT_BOLD every cell
     * of the last row and FONT_COLUMN the header row; all are Times Roman, with sizes in points.
     */
    private static Font FONT_SUBTITLE = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
    private static Font FONT_CELL = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
    private static Font FONT_BOLD = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    private static Font FONT_COLUMN = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
    //endregion

    /**
     * listener used to send callback to activity that uses this class and notify the pdf document creation is completed
     * and the file instance is passed which can be used to open or share the pdf file.
     */
    public interface OnDocumentClose {
        /**
         * Called once per successful createPdf, after both close calls and on the thread that ran
         * createPdf, with the File built from pdfFullName.
         */
        void onPDFDocumentClose(File file);
    }

    /**
     * method create a pdf file from list of ledger data.
     * It uses the iText library to create pdf.
     *
     * @param report       ledger rows to be printed in pdf
     * @param fromDate     from date
     * @param toDate       to date
     * @param pdfFullName  full path of the pdf file to be created (example Environment.getExternalStorageDirectory() + "/" + "MyInvoice.pdf")
     * @param isPortraitOn represent the pdf generation mode whether it is portrait or landscape.
     */
    public static void createPdf(final Context context, final OnDocumentClose listener,
                                 final List<LedDetail> report, final String fromDate,
                                 final String toDate, final String pdfFullName,
                                 final boolean isPortraitOn)
            throws Exception {


        // Only the empty string is rejected here, with a message; a null name fails on the equals
        // call itself with a plain NullPointerException.
        if (pdfFullName.equals(""))
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");

        // This File object is created before anything is written, and it is the one later passed
        // to the listener.
        File pdf = new File(pdfFullName);
        // An existing file is deleted and the thread pauses 50 ms; the delete result is not
        // checked, and FileOutputStream below creates or truncates the file either way.
        if (pdf.exists()) {
            pdf.delete();
            Thread.sleep(50);
        }
        Document document = new Document();
        // Margins are left, right, top and bottom in points at 72 per inch, so 24 is one third of
        // an inch.
        document.setMargins(24f, 24f, 32f, 32f);
        // A4 is 595 by 842 points; rotate() swaps these to 842 by 595 for landscape.
        document.setPageSize(isPortraitOn ? PageSize.A4 : PageSize.A4.rotate());
        PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFullName));
        pdfWriter.setFullCompression();
        // Registered before open() so that the handler also sees the first page.
        pdfWriter.setPageEvent(new PageNumeration());
        document.open();


        setMetaData(document);

        // The company name comes from index 1, so report needs at least two rows or an
        // IndexOutOfBoundsException is thrown; the row at index 0 plays no part in the header.
        addHeader(context, document, fromDate, toDate,report.get(1).getCompanyName());

        // Three one-space paragraphs separate the header from the table.
        addEmptyLine(document, 3);

        document.add(createDataTable(report));

        addEmptyLine(document, 2);

        // Closing the document finishes the PDF; a failure in the writer close is only logged, so
        // the listener still runs.
        document.close();
        try {
            pdfWriter.close();
        } catch (Exception e) {
            Log.e(TAG, "Error While Closing pdfWriter : " + e.toString());
        }

        if (listener != null)
            listener.onPDFDocumentClose(pdf);

    }

    //region Utilities
    private static void addEmptyLine(Document document, int number) throws DocumentException {
        // Each blank line is a paragraph holding one space; a number of zero or less adds nothing.
        for (int i = 0; i < number; i++) {
            document.add(new Paragraph(" "));
        }
    }

    /**
     * Stamps the current time as the creation date, plus fixed author and creator values and a
     * custom DEVELOPER header entry.
     */
    private static void setMetaData(Document document) {
        document.addCreationDate();
        document.addAuthor("John Doe");
        document.addCreator("John Doe");
        document.addHeader("DEVELOPER", "John Doe");
    }


    /**
     * Parses a yyyy-MM-dd string and returns it as dd-MMM-yyyy, with a two-digit day and the
     * default locale's short month name. On a ParseException the trace is printed and the empty
     * string is returned. SimpleDateFormat is lenient by default, so out-of-range parts roll over
     * instead of failing.
     */
    private static String convertDate(String strdate) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String dts = "";
        try {
            date = inputFormat.parse(strdate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
            System.out.println("dt=" + outputFormat.format(date));
            dts = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dts;
    }


    private static void addHeader(final Context context, final Document document, final String fromdt,
                                  final String todt, final String clientname) throws Exception {
        // Two columns in a 1:8 width ratio, so the logo gets one ninth of the page width and the
        // title block the rest.
        PdfPTable headerTable = new PdfPTable(2);
        headerTable.setWidthPercentage(100f);
        headerTable.setWidths(new float[]{1, 8});
        headerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        headerTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);
        headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        //1
        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.logo)).getBitmap();
        // The logo drawable must be a BitmapDrawable for the cast above. Its bitmap is re-encoded
        // as PNG, where the quality value 100 has no effect, so iText can load it from bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        Image logoImage = Image.getInstance(stream.toByteArray());
        logoImage.setWidthPercentage(80);
        // scaleToFit keeps the aspect ratio inside 105 by 55 points: a 420 by 110 image scales by
        // min(0.25, 0.5) = 0.25 to 105 by 27.5.
        logoImage.scaleToFit(105f, 55f);
        PdfPCell imageCell = new PdfPCell(logoImage);
        imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        imageCell.setUseAscender(true);
        imageCell.setBorder(Rectangle.NO_BORDER);
        imageCell.setPadding(2f);
        headerTable.addCell(imageCell);
        //2
        PdfPCell headerCell = new PdfPCell();
        headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        headerCell.setBorder(Rectangle.NO_BORDER);
        headerCell.setPadding(8f);
        headerCell.setUseAscender(true);
        Paragraph clientName = new Paragraph(clientname, FONT_TITLE);
        // Content added with addElement puts the cell in composite mode, where each paragraph's
        // own alignment applies, so centering is set here and on the period line.
        clientName.setAlignment(Element.ALIGN_CENTER);
        headerCell.addElement(clientName);
        Paragraph period = null;
        // An empty fromdt leaves a blank subtitle; otherwise both dates go through convertDate,
        // and an unparsable todt leaves nothing after the dash. A null fromdt throws on isEmpty.
        if (fromdt.isEmpty()) {
            period = new Paragraph("", FONT_SUBTITLE);
        } else {
            period = new Paragraph("LEDGER FROM : " + convertDate(fromdt) +" - "+convertDate(todt), FONT_SUBTITLE);
        }
        period.setAlignment(Element.ALIGN_CENTER);
        headerCell.addElement(period);

        headerTable.addCell(headerCell);
        document.add(headerTable);

    }

    private static PdfPTable createDataTable(final List<LedDetail> reports)
            throws DocumentException {

        // The relative widths sum to 8.1, so Narration gets 2/8.1, about 25% of the width, and
        // S.No. about 9%.
        PdfPTable table = new PdfPTable(7);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{.7f, 1f, 1f, 2f, 1f, 1.2f, 1.2f});
        // The first row is a header row that iText repeats at the top of each page the table
        // spills onto.
        table.setHeaderRows(1);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        //region HEADER COLUMNS

        PdfPCell cell1 = new PdfPCell(new Phrase("S.No.", FONT_COLUMN));
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1.setPadding(4);
        table.addCell(cell1);

        PdfPCell cell1a = new PdfPCell(new Phrase("Date", FONT_COLUMN));
        cell1a.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1a.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1a.setPadding(4);
        table.addCell(cell1a);

        PdfPCell cell1b = new PdfPCell(new Phrase("V.No.", FONT_COLUMN));
        cell1b.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1b.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1b.setPadding(4);
        table.addCell(cell1b);

        PdfPCell cell1c = new PdfPCell(new Phrase("Narration", FONT_COLUMN));
        cell1c.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1c.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1c.setPadding(4);
        table.addCell(cell1c);

        // The three money headers are right-aligned to line up with the amounts below them.
        PdfPCell cell1d = new PdfPCell(new Phrase("Debit(Rs.)", FONT_COLUMN));
        cell1d.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1d.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1d.setPadding(4);
        table.addCell(cell1d);


        PdfPCell cell1e = new PdfPCell(new Phrase("Credit(Rs.)", FONT_COLUMN));
        cell1e.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1e.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1e.setPadding(4);
        table.addCell(cell1e);

        PdfPCell cell1f = new PdfPCell(new Phrase("Balance (Rs.)", FONT_COLUMN));
        cell1f.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1f.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1f.setPadding(4);
        table.addCell(cell1f);

        // Light grey used for alternate rows.
        BaseColor evenRow = new BaseColor(221, 221, 221);
        // remainder flips between 0 and 1 each row, so rows 0, 2 and 4 are white and rows 1, 3 and
        // 5 grey.
        int remainder = 0;
        BaseColor backgrounColor;
        int total_rows = reports.size();

        PdfPCell cell;
        for (int i = 0; i < total_rows; i++) {
            //region Set row color
            if (remainder == 0) {
                backgrounColor = BaseColor.WHITE;
            } else {
                backgrounColor = evenRow;
            }
            remainder = (remainder == 0) ? 1 : 0;
            //endregion

            // serial number is left blank on the first and last rows
            String serialNo = "";
            // With five rows, indices 0 to 4 get the serials blank, 1, 2, 3, blank; a single row
            // stays blank.
            if (i != 0) {
                if (i != total_rows - 1) {
                    serialNo = Integer.toString(i);
                }
            }
            String billDate = reports.get(i).getBillDate();
            String narration = reports.get(i).getNarration();
            String vbillnum = reports.get(i).getBillNum(); // vrno
            float cramnt = reports.get(i).getCrAmount();   // credit
            float balance = reports.get(i).getBalance();   // balance
            float dramnt = reports.get(i).getDrAmount();   // debit
           // Writes both amounts of every row to the debug log.
           Log.d("6June>>>", " crAmount : " + cramnt);
            Log.d("6June>>>", " drAmount : " + dramnt);


            //region Report No
            if (i == total_rows - 1) {
                // Every cell of the last row uses FONT_BOLD and the rest use FONT_CELL; each cell
                // then gets the same padding and the row's background.
                cell = new PdfPCell(new Phrase(serialNo, FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(serialNo, FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            // Padding is 4 points at the sides and 8 above and below, repeated for all seven cells
            // of the row.
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);
            //endregion

            if (i == total_rows - 1) {
                cell = new PdfPCell(new Phrase(billDate, FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(billDate, FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);


            if (i == total_rows - 1) {
                cell = new PdfPCell(new Phrase(vbillnum, FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(vbillnum, FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);


            if (i == total_rows - 1) {
                cell = new PdfPCell(new Phrase(narration, FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(narration, FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);


            if (i == total_rows - 1) {
                // String.valueOf(float) gives Java's shortest float form with no grouping or fixed
                // decimals: 1500f prints as 1500.0, and values of ten million and up switch to
                // exponent form, so 12345678f prints as 1.2345678E7.
                cell = new PdfPCell(new Phrase(String.valueOf(dramnt), FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(String.valueOf(dramnt), FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);


            if (i == total_rows - 1) {
                // Credit uses the same float text; the column order is debit, credit, balance,
                // matching the headers.
                cell = new PdfPCell(new Phrase(String.valueOf(cramnt), FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(String.valueOf(cramnt), FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);


            if (i == total_rows - 1) {
                cell = new PdfPCell(new Phrase(String.valueOf(balance), FONT_BOLD));
            } else {
                cell = new PdfPCell(new Phrase(String.valueOf(balance), FONT_CELL));
            }
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backgrounColor);
            table.addCell(cell);

        }
        // Returned with the header row and all data rows, so the caller can add it to the open
        // document.
        return table;
    }

    /**
     * Decodes the bytes, draws them onto a new ARGB_8888 bitmap of the same size and re-encodes
     * that as PNG for iText at 80% width. With useChromaKey, the SRC_IN blue filter paints every
     * non-transparent pixel pure blue and keeps its alpha. decodeByteArray returns null for bytes
     * it cannot decode, and the call then fails at getWidth.
     */
    private static Image getImage(final byte[] imgBytes, final boolean useChromaKey)
            throws Exception {
        final Paint paint = new Paint();

        if (useChromaKey) {
            ColorFilter mFilter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            paint.setColorFilter(mFilter);
        }

        final Bitmap bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        final Bitmap alteredBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(alteredBitmap);

        canvas.drawBitmap(bmp, 0, 0, paint);


        final ByteArrayOutputStream bmpAosChrome = new ByteArrayOutputStream();

        alteredBitmap.compress(Bitmap.CompressFormat.PNG, 100, bmpAosChrome);
        final Image iTextImage = Image.getInstance(bmpAosChrome.toByteArray());
        iTextImage.setWidthPercentage(80);

        return iTextImage;
    }

    /**
     * Builds a Code 128 image of str, drawn in black through the writer's direct content; the null
     * font means no readable text is printed under the bars.
     */
    private static Image getBarcodeImage(PdfWriter mPdfWriter, String str) {
        Barcode128 code128 = new Barcode128();
        code128.setFont(null);
        code128.setCode(str);
        code128.setCodeType(Barcode128.CODE128);
        code128.setTextAlignment(Element.ALIGN_BASELINE);
        return code128.createImageWithBarcode(mPdfWriter.getDirectContent(), BaseColor.BLACK, null);
    }

}
