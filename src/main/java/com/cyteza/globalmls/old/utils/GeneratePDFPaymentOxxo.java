/*
 * Renders a payment slip PDF for an Oxxo reference, saves it at a fixed path built from Constants,
 * and returns that path, or null on failure. generatePDF picks one of two PNG templates through
 * withFreeInscription and draws it as the page background. It then lays out a description column
 * and three absolute strings through absText. The static writer and baseFont fields are set inside
 * generatePDF and read by absText, so absText only works during a generatePDF call, and
 * overlapping calls share these fields.
 */
package com.cyteza.globalmls.old.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;

public class GeneratePDFPaymentOxxo {

    static PdfWriter writer = null;

    private static BaseFont baseFont = null;
    private static BaseFont descriptionFont = null;

    public static String generatePDF(Context context, String oxxoReference, String amountWithPesos, int inscriptionType, boolean pkOxxoFree)
    {
        // The amount arrives in cents: "150000" parses to 150000, divides to 1500.0 and formats as
        // "1,500", with grouped thousands and no decimals.
        DecimalFormat nf = new DecimalFormat("###,###");
        nf.setMaximumFractionDigits(0);
        double amount = Double.parseDouble(amountWithPesos) / 100;

        // Each insert offset counts the hyphens already added, so "12345678901234" becomes
        // "1234-5678-9012-34". The reference needs at least 12 characters, or an insert throws
        // before the try block and the exception reaches the caller.
        StringBuffer pagoReference = new StringBuffer(oxxoReference);
        pagoReference.insert(4, "-");
        pagoReference.insert(9, "-");
        pagoReference.insert(14, "-");

        String fileName = Constants.OxxoTicketPath + Constants.OxxoTicketFileName;

        //Cargando ruta si no se ha creado
        File pdfFolder = new File(Constants.OxxoTicketPath);
        pdfFolder.mkdirs();

        // A free inscription selects template 2 on a 901-point page; otherwise template 1 is used
        // on an 872-point page. Both pages are 359 points wide.
        String s = (withFreeInscription(pkOxxoFree, inscriptionType) ? "2" : "1");
        float w = 359, h = (withFreeInscription(pkOxxoFree, inscriptionType) ? 901 : 872);

        Rectangle rec = new Rectangle(w, h);
        Document writeDocument = new Document(rec);

        try {

            writer = PdfWriter.getInstance(writeDocument, new FileOutputStream(fileName));

            baseFont = BaseFont.createFont("Helvetica", "Cp1252", true);
            descriptionFont = BaseFont.createFont("assets/Roboto-Medium.ttf", "Cp1252", true);

            writeDocument.open();

            //TEMPLATE
            InputStream is = context.getAssets().open("ficha_pago_oxxo_" + s + ".png");
            Drawable d = Drawable.createFromStream(is, null);
            Bitmap imageBitmap = ((BitmapDrawable) d).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            Image imageTemp = Image.getInstance(byteArray);
            imageTemp.scaleAbsolute(w, h);
            imageTemp.setAbsolutePosition(0, 0);
            writeDocument.add(imageTemp);

            PdfContentByte bt = writer.getDirectContent();

            String text = null;
            //TEXT

            boolean containsFree = withFreeInscription(pkOxxoFree, inscriptionType);

            // Types without a case fall back to the same text as type 1.
            switch (inscriptionType) {
                case 1:
                    text = context.getString(R.string.inscription_suscription_indiv_description);
                    break;
                case 5:
                    text = context.getString(R.string.inscription_suscription_indiv_package_description);
                    break;
                case 6:
                    text = context.getString(R.string.suscription_indiv_package_description);
                    break;
                case 2:
                    text = context.getString(R.string.inscription_suscription_multi_description);
                    break;
                case 3:
                    text = context.getString(R.string.suscription_indiv_description);
                    break;
                case 4:
                    text = context.getString(R.string.suscription_multi_description);
                    break;
                default:
                    text = context.getString(R.string.inscription_suscription_indiv_description);
                    break;
            }

            ColumnText columnText = null;
            // The description box spans x 20 to 341 and sits 30 points higher on the taller free
            // template; the absText y values below shift for the same reason.
            Rectangle columnTextBox1 = new Rectangle(20, (containsFree ? 793 : 763) , 341, (containsFree ? 723 : 693));
            columnText = new ColumnText(bt);
            columnText.setSimpleColumn(columnTextBox1);
            columnText.addElement(new Paragraph(text, new Font(descriptionFont, 20)));
            columnText.go();
            absText("MX", 24, 20, (containsFree ? 627 : 629));
            absText("$" + nf.format(amount), 45, 60, (containsFree ? 610 : 613));
            absText(pagoReference.toString(), 35, 27, (containsFree ? 475 : 478));

            // Closing flushes the PDF to fileName, and the path is returned only after this
            // succeeds.
            writeDocument.close();

            return fileName;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The short overloads fill in black, left alignment (0) and no rectangle, then delegate to the
     * full version.
     */
    private static void absText(String s, int size, int x, int y) {
        absText(s, size, 0, x, y, 0, 0, 0, 0, 0);
    }

    private static void absText(String s, int size, int x, int y, int r, int g, int b) {
        absText(s, size, 0, x, y, 0, 0, r, g, b);
    }

    private static void absText(String s, int size, int align, int x, int y) {
        absText(s, size, align, x, y, 0, 0, 0, 0, 0);
    }

    /**
     * Draws one string at x, y in baseFont. The fill colour change sits between saveState and
     * restoreState, so it does not carry over to later drawing. The rectangle is added only when
     * both percentage values are positive.
     */
    private static void absText(String s, int size, int align, int x, int y, int percentageAcc, int percentageHit, int r, int g, int b) {
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.beginText();
        cb.setColorFill(new BaseColor(r, g, b));
        cb.setFontAndSize(baseFont, size);
        cb.showTextAligned(align, s, x + 0, y + 0, 0f);
        if (percentageAcc > 0 && percentageHit > 0) {
            cb.rectangle(x, y, percentageHit, percentageAcc);
        }
        cb.endText();
        cb.restoreState();
    }

    /**
     * True only when the flag is set and the type is 1, 2 or 5; types 3, 4 and 6 always get the
     * shorter template.
     */
    private static boolean withFreeInscription(boolean pkOxxoFree, int inscriptionType)
    {
        return pkOxxoFree && (inscriptionType == 1 || inscriptionType == 2 || inscriptionType == 5);
    }

}
