/*
 * Builds a preliminary real-estate brokerage contract in Spanish as a PDF from an owner, an agent
 * and a property record, and separately reports which of those fields are missing.
 * validateToMakeContract returns localized labels for absent data; createContract does not call
 * it. createContract opens a Letter-size iText document on external storage and lets addContent
 * append the clauses in a fixed order, followed by a two-column signature table. It then closes
 * the file and hands its path to the listener. updateContract swaps the property and owner between
 * runs, while the agent, context and the embedded font loaded once in the constructor are shared
 * by every run.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GenerateContract {

    /**
     * Recreated on every createContract call; addContent writes into whichever instance is
     * current, so it may only run between the open and close in createContract.
     */
    private Document document;

    /**
     * The same list object is cleared at the start of each validateToMakeContract call and then
     * returned, so a list kept from an earlier call changes on the next validation.
     */
    List<String> attributeMissedList = new ArrayList<>();

    /**
     * Stays null if the font asset cannot be loaded, because the constructor only prints the
     * exception; every Font in addContent is built from it.
     */
    BaseFont base = null;

    private OwnerWrapper owner;
    private UserWrapper agent;
    private PropertyInfoWrapper propertyInfo;

    /**
     * Assigned in createContract just before addContent runs, and read by addContent for sale
     * commissions, so addContent depends on that order.
     */
    private DecimalFormat percentajeformatter;
    private String fname;

    private ContractGeneratorListener listener = null;
    private Context context;

    public GenerateContract(PropertyInfoWrapper propertyInfo, OwnerWrapper owner, UserWrapper user, Context context) {
        this.owner = owner;
        this.agent = user;
        this.propertyInfo = propertyInfo;
        this.context = context;

        try {
            // Loads the Roboto asset with the Windows ANSI encoding and embeds it in the PDF,
            // which covers the accented Spanish letters in the clauses.
            base = BaseFont.createFont("assets/Roboto-Regular.ttf", "winansi", BaseFont.EMBEDDED);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each blank paragraph holds a single space so it takes one line height; a count of zero or
     * less adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }


    /**
     * Replaces only the property and owner; the agent, context and listener stay as they were and
     * the change applies to the next validation or contract run.
     */
    public void updateContract(PropertyInfoWrapper propertyInfo, OwnerWrapper owner) {
        this.propertyInfo = propertyInfo;
        this.owner = owner;
    }

    public void setOnGenerateContractListener(ContractGeneratorListener listener) {
        this.listener = listener;
    }

    /**
     * Any failure is rethrown as an unchecked exception and never reaches the listener. The
     * listener must be set beforehand, or the NPE on success is rethrown too.
     */
    public void createContract() {
        try {
            // If the pattern is applied as given, a commission of 0.05 prints as 5% and 0.125 as
            // 12.5%, since the percent sign multiplies by 100 and at most two decimals are kept.
            percentajeformatter = Utils.getCustomDecimalFormat("###.##%");
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The name is unique only to the second, so two contracts started in the same second
            // get the same file name and the later one overwrites the earlier.
            fname = "Doc-" + timeStamp + ".pdf";

            // step 1
            document = new Document(PageSize.LETTER, 57.6f, 57.6f, 28.8f, 28.8f);

            // The document created above uses Letter pages with 57.6 pt side margins and 28.8 pt
            // top and bottom margins, that is 0.8 and 0.4 inch at 72 pt per inch. The writer must
            // be attached before open so the pages stream into this file.
            File file = new File(Utils.getExternalStorageDirectory(context), fname);
            // step 2
            PdfWriter.getInstance(document, new FileOutputStream(file));
            // step 3
            document.open();
            // step 4
            addContent();
            // step 5
            document.close();

            // Reached only after close, so the file at this path is complete when the listener
            // receives it.
            listener.onContractCreated(file.getAbsolutePath());
        } catch (Exception e) {
            // The original exception is kept as the cause, so the underlying iText or IO error
            // stays in the stack trace.
            throw new RuntimeException("Contract could not be created", e);
        }
    }

    /**
     * Appends, in reading order: title, parties, object, duration, deposit authorization,
     * expenses, price, fees, amendments, signing date and the signature table. Reads owner, agent
     * and propertyInfo directly, plus percentajeformatter, which createContract sets first.
     */
    private void addContent() throws DocumentException {


        // The title is 12 pt; every other paragraph and the signature names are 10 pt.
        Font fontTitle = new Font(base, 12);
        Font fontContent = new Font(base, 10);

        // Title
        Paragraph paragraph = new Paragraph();
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(new Chunk("Contrato Preliminar de Servicios de Mediación Inmobiliaria", fontTitle));
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Intro
        paragraph = new Paragraph();
        // An empty owner last name adds neither the name nor the separating space, so the result
        // is just the first name; the agent's name always joins first and last name with a space.
        String nombrePropietario = owner.getName() + (TextUtils.isEmpty(owner.getLastName()) ? "" : " " + owner.getLastName());
        String nombreAgente = agent.getName() + " " + agent.getLastName();

        paragraph.add(new Chunk(nombrePropietario, fontContent));
        paragraph.add(new Chunk(", a quien en lo sucesivo se denomina la Parte Propietaria, con domicilio en ", fontContent));
        paragraph.add(new Chunk(owner.getAddress(), fontContent));
        paragraph.add(new Chunk(", declara tener la facultad necesaria para en este acto contratar los servicios de mediación inmobiliaria de  ", fontContent));
        paragraph.add(new Chunk(nombreAgente, fontContent));
        paragraph.add(new Chunk(", con domicilio en ", fontContent));
        paragraph.add(new Chunk(agent.getAddress(), fontContent));
        paragraph.add(new Chunk(", a quien en lo sucesivo se denomina la Agencia Inmobiliaria, conforme a las siguientes estipulaciones:", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Object
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Objeto: La intermediación para ", fontContent));
        // Operation type 0 is a sale
        String tipoOperacionDocumento = (propertyInfo.getOperationType() == 0) ? "venta" : (propertyInfo.isLeaseTransfer() ? "traspaso" : "renta");
        // A non-zero type is a rental unless the lease-transfer flag is set, which makes it a
        // transfer. tipoOperacionDocumento holds the bare noun used by the fee clause and its
        // switch, while operacion adds the article for this sentence.
        String operacion = ((propertyInfo.getOperationType() == 0) ? ("la venta") : (propertyInfo.isLeaseTransfer() ? "el traspaso" : "la renta"));
        paragraph.add(new Chunk(operacion + ", " + (propertyInfo.isExclusivity() ? "en exclusiva" : "sin exclusiva"), fontContent));

        paragraph.add(new Chunk(" del inmueble ubicado en ", fontContent));
        StringBuilder addressTmp = new StringBuilder();
        addressTmp.append(propertyInfo.getStreet());
        // The street-number form is used unless both Mz and Lt are present. Street "Main" with Mz
        // "4" and Lt "7" gives "Main MZ 4 LT 7"; with Lt empty it gives "Main #12", plus " Int 3"
        // when an inner number exists.
        if (TextUtils.isEmpty(propertyInfo.getMz()) || TextUtils.isEmpty(propertyInfo.getLt())) {
            addressTmp.append(" #" + propertyInfo.getOutNumber());
            if (!TextUtils.isEmpty(propertyInfo.getInNumber())) {
                addressTmp.append(" Int " + propertyInfo.getInNumber());
            }
        } else {
            addressTmp.append(" MZ " + propertyInfo.getMz());
            addressTmp.append(" LT " + propertyInfo.getLt());

        }
        // The remaining five address parts are appended unconditionally, each after a comma and a
        // space.
        addressTmp.append(", " + propertyInfo.getColony());
        addressTmp.append(", " + propertyInfo.getCity());
        addressTmp.append(", " + propertyInfo.getState());
        addressTmp.append(", " + propertyInfo.getCountry());
        addressTmp.append(", " + propertyInfo.getCp());

        paragraph.add(new Chunk(addressTmp.toString(), fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Both values are read as epoch milliseconds; the month count comes from
        // Utils.differenceInMonths.
        Date dateStart = new Date(propertyInfo.getListingAgreementStartDate());
        Date dateend = new Date(propertyInfo.getListingAgreementEndDate());
        int numberOfMonth = Utils.differenceInMonths(dateStart, dateend);


        // Duration
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Duración: El presente contrato tendrá la duración de ", fontContent));
        // Only counts above one get the plural: 1 gives "1 mes", 6 gives "6 meses" and 0 gives "0
        // mes".
        paragraph.add(new Chunk(String.valueOf(numberOfMonth) + " mes" + ((numberOfMonth > 1) ? ("es") : ("")), fontContent));
        paragraph.add(new Chunk(", prorrogado por periodos sucesivos e iguales, salvo previo aviso de terminación por escrito de alguna de las partes con cinco días de antelación a la fecha de vencimiento.", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Deposit authorization
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Autorización para recibir cantidades en concepto de depósito en garantía: La Parte Propietaria, autoriza expresamente a la Agencia Inmobiliaria, para recibir en su nombre, en calidad de depositario, cantidad alguna en concepto de señal o apartado. Dicha cantidad quedará sujeta a asentimiento, hasta que sea aceptada por la Parte Propietaria o su representante.", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Expenses and taxes
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Gastos e impuestos: El inmueble se transmitirá libre de deudas y gravámenes, al corriente del pago de sus contribuciones y libre de arrendatarios y ocupantes. Todos los gastos que se deriven de la operación serán a cuenta de la Parte ", fontContent));
        // The paying party is the buyer only for type 0; rentals and transfers both name the
        // tenant party.
        paragraph.add(new Chunk(((propertyInfo.getOperationType() == 0) ? "Compradora" : "Arrendataria"), fontContent));
        paragraph.add(new Chunk(", excepto el Impuesto Sobre la Renta relativo que corresponda a la Parte Propietaria o según excepciones, si las hubiere por escrito firmado por ambas partes, en un anexo adicionado al presente contrato.", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Pricing
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Precio: El precio total que se fija para la citada venta o renta es de ", fontContent));
        // The stored currency number is used as an index into Currency2Enum.values(), so it must
        // match the enum's declaration order. The same formatter and description are reused for
        // the transfer fee below.
        NumberFormat shortFormatter = Currency2Enum.getCustomFormatter(Currency2Enum.values()[propertyInfo.getCurrency()]);
        // Prints the bottom-line price followed by the currency's localized description.
        paragraph.add(new Chunk(shortFormatter.format(propertyInfo.getBottomLinePrice()) +
                " " + Currency2Enum.values()[propertyInfo.getCurrency()].getDescription(context), fontContent));
        paragraph.add(new Chunk(" más I.V.A.", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Professional fees
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Honorarios: Los honorarios de la Agencia Inmobiliaria serán de ", fontContent));
        String commission ="";
        // tipoOperacionDocumento is always one of these three words, so a case always matches. A
        // sale shows the commission as a percentage of the sale price, and a rental shows the raw
        // commission number as months of rent. A transfer ignores the commission and shows the
        // lease-transfer price as a currency amount.
        switch (tipoOperacionDocumento) {
            case "venta":
                commission = percentajeformatter.format(propertyInfo.getCommission()) + " sobre el precio de " + tipoOperacionDocumento;
                break;
            case "renta":
                // The commission is printed in its default string form, not through the percent
                // formatter.
                commission = propertyInfo.getCommission() + " mes(es) de renta";
                break;
            case "traspaso":
                commission = shortFormatter.format(propertyInfo.getLeaseTransferPrice()) + " " + Currency2Enum.values()[propertyInfo.getCurrency()].getDescription(context);
                break;
        }

        paragraph.add(new Chunk(commission, fontContent));
        paragraph.add(new Chunk(" y se devengarán íntegramente ", fontContent));
        // Exclusive listings add a clause that makes fees due also when the owner or another
        // intermediary completes the deal during the term. Non-exclusive ones cover only deals
        // with clients the agency introduced.
        if (propertyInfo.isExclusivity()) {
            paragraph.add(new Chunk("si la transmisión se produce directamente por la Parte Propietaria o a través de otro intermediario durante la vigencia del presente contrato o ", fontContent));
        }
        paragraph.add(new Chunk("si, a pesar de haber caducado o haberse rescindido por cualquier motivo, la ", fontContent));
        paragraph.add(new Chunk(tipoOperacionDocumento, fontContent));
        paragraph.add(new Chunk(" se produjera a alguno de los clientes presentados por la Agencia Inmobiliaria.", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Modify
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Modificaciones: El presente contrato podrá incorporar adiciones, modificaciones o enmiendas, en una o varias de sus estipulaciones, siempre y cuando las mismas se agreguen a través de uno o varios anexos que en todo caso deberán ir firmados por ambas partes.", fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);

        // Signed date
        paragraph = new Paragraph();
        paragraph.add(new Chunk("Firmado el día ", fontContent));
        // The signing date is the moment of generation, formatted with the context-dependent
        // formatter from Utils.
        SimpleDateFormat formatter = Utils.getDateFormatter(context);
        String currentDate = formatter.format(new Date());
        paragraph.add(new Chunk(currentDate, fontContent));
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
        // Three blank lines leave vertical space above the names in the signature table.
        addEmptyLine(paragraph, 3);
        document.add(paragraph);
        // Signature table
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        Paragraph cell1 = (new Paragraph(nombrePropietario, fontContent));
        cell1.setAlignment(Element.ALIGN_CENTER);
        PdfPCell c1 = new PdfPCell(cell1);
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBorderColor(BaseColor.WHITE);


        Paragraph cell2 = (new Paragraph(nombreAgente, fontContent));
        cell2.setAlignment(Element.ALIGN_CENTER);
        PdfPCell c2 = new PdfPCell(cell2);
        c2.setHorizontalAlignment(Element.ALIGN_CENTER);
        c2.setBorderColor(BaseColor.WHITE);
        table.addCell(c1);
        table.addCell(c2);
        document.add(table);

    }

    public List<String> validateToMakeContract(){

        attributeMissedList.clear();
        // A null owner yields only the owner-info label, and the two owner checks below then add
        // nothing.
        addMissingAttribute((owner==null) ? (context.getString(R.string.owner_info)) :
                (TextUtils.isEmpty(owner.getName()) ? (
                        context.getString(R.string.owner_name)) :
                        ""));

        // The owner's last name is required here even though addContent accepts an empty one.
        addMissingAttribute((owner == null) ? "" :
                (TextUtils.isEmpty(owner.getLastName()) ? (
                        context.getString(R.string.owner_last_name)) : ""));

        addMissingAttribute((owner == null) ? "" :
                (TextUtils.isEmpty(owner.getAddress()) ? (
                        context.getString(R.string.owner_address)) : ""));

        // Each empty agent field adds its own label, so an agent missing all three adds three
        // labels.
        addMissingAttribute(TextUtils.isEmpty(agent.getName()) ? (
                context.getString(R.string.agent_name)) :
                "");

        addMissingAttribute(TextUtils.isEmpty(agent.getLastName()) ? (
                context.getString(R.string.agent_last_name)) :
                "");

        addMissingAttribute(TextUtils.isEmpty(agent.getAddress()) ? (
                context.getString(R.string.agent_address)) :
                "");

        // The property counts as numbered if any of the four number parts is non-empty. This label
        // is a literal string, while the others come from string resources.
        addMissingAttribute((!TextUtils.isEmpty(propertyInfo.getOutNumber())) ||
                (!TextUtils.isEmpty(propertyInfo.getInNumber())) ||
                (!TextUtils.isEmpty(propertyInfo.getMz())) ||
                (!TextUtils.isEmpty(propertyInfo.getLt())) ? (
                "") :
                ("Numero de la propiedad"));

        // A start-publish date of zero or less adds the not-announced label.
        addMissingAttribute(propertyInfo.getStartPublishDate().intValue() > 0 ?
                "" :
                context.getString(R.string.property_not_announced_yet));

        // A zero price or zero commission counts as missing; negative values pass.
        addMissingAttribute(propertyInfo.getBottomLinePrice() != 0 ?
                "" :
                context.getString(R.string.prompt_bottom_line_price));

        addMissingAttribute(propertyInfo.getCommission() != 0 ?
                "" :
                context.getString(R.string.commission));

        return  attributeMissedList;
    }

    /**
     * An empty string means the check passed; any other text is recorded as a missing item, in
     * call order.
     */
    private void addMissingAttribute(String attribute) {

        if (attribute.equals("")) {
            return;
        }
        attributeMissedList.add(attribute);
    }

    /**
     * Receives the absolute path of the finished PDF; there is no failure callback, since
     * createContract throws instead.
     */
    public interface ContractGeneratorListener {
        void onContractCreated(String filePath);
    }

}
