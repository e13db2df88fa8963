package backend;

import backend.Data.Order;
import backend.Data.Shop;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.stream.Collectors;

/** The invoice of a billed or paid order as a PDF (OpenPDF): lines, totals and payments. */
final class Invoice {

    private Invoice() {
    }

    static byte[] pdf(Data d, Order o) {
        Shop s = d.shop(o.shopId);
        Orders.Totals t = Orders.totals(d, o);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A5);
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph(s.title, new Font(Font.HELVETICA, 16, Font.BOLD)));
        doc.add(new Paragraph(s.address));
        doc.add(new Paragraph("Invoice #" + o.orderNo + "    " + (o.purchaseDate != null ? o.purchaseDate : o.createdAt)));
        String ref = o.tableNo != null ? "Table " + o.tableNo : o.tokenNo != null ? "Token " + o.tokenNo : "";
        doc.add(new Paragraph(Data.SERVICE_NAMES[o.service] + "  " + ref + "\n\n"));
        PdfPTable table = new PdfPTable(new float[]{6, 1, 2});
        table.setWidthPercentage(100);
        row(table, "Item", "Qty", "Amount");
        for (Data.Line l : o.lines)
            row(table, l.title + l.details.lines().map(x -> "\n  " + x.strip()).collect(Collectors.joining()), String.valueOf(l.quantity),
                    Fmt.money(s, Fmt.round(l.unitPrice * l.quantity)));
        o.freeDishes.values().forEach(free -> free.forEach(l ->
                row(table, l.title + " (free)", String.valueOf(l.quantity), Fmt.money(s, 0))));
        total(table, s, "Subtotal", t.subtotal());
        total(table, s, "Discount", t.totalDiscount());
        total(table, s, "Service charge", t.serviceCharge());
        total(table, s, s.isVatIncluded ? s.salesTaxTitle + " (included)" : s.salesTaxTitle, t.salesTax());
        total(table, s, "Supplementary duty", t.supplementaryDuty());
        total(table, s, "Delivery charge", t.delivery());
        total(table, s, "Payable", t.payable());
        total(table, s, "Payment charge", t.paymentCharge());
        for (Data.TransactionItem tr : o.transactions) total(table, s, "Paid by " + tr.shopPaymentModeKey, tr.amount);
        doc.add(table);
        doc.close();
        return out.toByteArray();
    }

    private static void row(PdfPTable table, String a, String b, String c) {
        table.addCell(new Phrase(a));
        PdfPCell qty = new PdfPCell(new Phrase(b));
        qty.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(qty);
        PdfPCell amount = new PdfPCell(new Phrase(c));
        amount.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(amount);
    }

    private static void total(PdfPTable table, Shop s, String label, double v) {
        if (v != 0 || label.equals("Payable")) row(table, label, "", Fmt.money(s, v));
    }
}
