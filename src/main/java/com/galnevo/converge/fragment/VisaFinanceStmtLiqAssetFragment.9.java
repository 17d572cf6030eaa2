package com.galnevo.converge.fragment;

import android.webkit.MimeTypeMap;
import androidx.fragment.app.Fragment;
import com.galnevo.converge.adapter.VisaOtherAssetsAdapter;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.dataset.VisaFinanceEduLoanData;
import com.galnevo.converge.dataset.VisaFinanceInvestBusinessData;
import com.galnevo.converge.dataset.VisaFinanceInvestPropData;
import com.galnevo.converge.dataset.VisaFinancePreciousMetalData;
import com.galnevo.converge.dataset.VisaFinanceScholarshipData;
import com.galnevo.converge.util.CurrencyFormatter;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class VisaFinanceStmtLiqAssetFragment extends Fragment {

    /**
     * These totals are static, so every instance of the fragment shares them; onDetach sets them
     * back to 0.
     */
    public  static double total_liq = 0;
    public  static double total_other = 0;
    public static String currSign = "";
    /**
     * Every sheet divides its rupee total by currRate, so it must be set to a non-zero rate before
     * any get* method runs. At its default 0, the second total row shows Infinity, or NaN when the
     * total is also 0.
     */
    public static double currRate;


    /**
     * Adds a "Scholarships" sheet with a header row, one row per scholarship and two total rows.
     * POI rejects a second sheet with the same name in one workbook, so call this at most once per
     * workbook. Amounts are stored as formatted text, not as numeric cells.
     */
    public static void getScholarships(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Scholarships");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Name of Scholarships");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Amount");
        //Setting column widths
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        cell.setCellStyle(headerStyle);
        double scholarship_amt = 0.0;
        //Create data cells

        for (int i = 0; i < currentList.getScholarships().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getScholarships().get(i).getScholarshipname());
            Cell crunchifyCell = row.createCell(1);
            // A null amount, or one that Double.parseDouble rejects, is written as the text "0.0"
            // and left out of the running sum, so one bad entry never stops the sheet.
            try{
                if(currentList.getScholarships().get(i).getScholarshipamt()!=null) {
                    Double val = Double.parseDouble(currentList.getScholarships().get(i).getScholarshipamt());
                    scholarship_amt = scholarship_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else{
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        // The totals sit directly under the data. With 3 entries, the items fill rows 1 to 3, the
        // rupee total goes to row 4 and the converted total to row 5. An empty list puts the
        // totals at rows 1 and 2 with a sum of 0.
        row = sheet1.createRow(currentList.getScholarships().size() + 1);
        row.createCell(0).setCellValue("Total (In Rupees)");
        row.createCell(1).setCellValue("₹ "+ CurrencyFormatter.format2DecAmountDouble(scholarship_amt));
        row = sheet1.createRow(currentList.getScholarships().size() + 2);
        row.createCell(0).setCellValue("Total (In " + currSign +"@"+currRate+"RS./"+ currSign +")");
        // Example: a sum of 1000 at a rate of 80.0 gives 1000/80.0 = 12.5 before formatting. The
        // label reads "Total (In $@80.0RS./$)" when currSign is "$".
        row.createCell(1).setCellValue(currSign +" "+ CurrencyFormatter.format2DecAmountDouble(scholarship_amt/currRate));

    }

    /**
     * Same layout as getScholarships, for educational loans, on a sheet named "Educational Loan";
     * call it once per workbook.
     */
    public static void getEducationalLoan(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Educational Loan");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Bank Name");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Amount");
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        cell.setCellStyle(headerStyle);
        double educational_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getEducationalloan().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getEducationalloan().get(i).getBankname());
            Cell crunchifyCell = row.createCell(1);
            try{
                if(currentList.getEducationalloan().get(i).getLoanamt()!=null) {
                    Double val = Double.parseDouble(currentList.getEducationalloan().get(i).getLoanamt());
                    educational_amt = educational_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else{
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getEducationalloan().size() + 1);
        row.createCell(0).setCellValue("Total (In Rupees)");
        row.createCell(1).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(educational_amt));
        row = sheet1.createRow(currentList.getEducationalloan().size() + 2);
        row.createCell(0).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(1).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(educational_amt/currRate));

    }

    /**
     * Uses three columns. Type and weight are copied as given, and only the amount column is
     * parsed and summed. The total labels move to column 1, with column 0 left empty.
     */
    public static void getPreciousMetal(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Precious Metal");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Type");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Weight");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(2);
        cell.setCellValue("Amount");
        cell.setCellStyle(headerStyle);
        //Setting column widths
        sheet1.setColumnWidth(0,5000);
        sheet1.setColumnWidth(1,10000);
        sheet1.setColumnWidth(2,10000);
        double premetal_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getPreciousmetals().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getPreciousmetals().get(i).getType());
            row.createCell(1).setCellValue(currentList.getPreciousmetals().get(i).getWeight());
            Cell crunchifyCell = row.createCell(2);
            try{
                if(currentList.getPreciousmetals().get(i).getAmount()!=null) {
                    Double val = Double.parseDouble(currentList.getPreciousmetals().get(i).getAmount());
                    premetal_amt = premetal_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else {
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getPreciousmetals().size() + 1);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In Rupees)");
        row.createCell(2).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(premetal_amt));
        row = sheet1.createRow(currentList.getPreciousmetals().size() + 2);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(2).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(premetal_amt/currRate));

    }

    /**
     * Same three-column layout as getPreciousMetal, summing market values on the "Investment in
     * Property" sheet.
     */
    public static void getInvestmentProperty(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Investment in Property");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Owner");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Property Address");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(2);
        cell.setCellValue("Market Value");
        cell.setCellStyle(headerStyle);
        //Setting column widths
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        sheet1.setColumnWidth(2,10000);
        double insvproperty_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getInvestmentproperty().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getInvestmentproperty().get(i).getOwner());
            row.createCell(1).setCellValue(currentList.getInvestmentproperty().get(i).getPropertyaddress());
            Cell crunchifyCell = row.createCell(2);
            try{
                if(currentList.getInvestmentproperty().get(i).getMarketvalue()!=null) {
                    Double val = Double.parseDouble(currentList.getInvestmentproperty().get(i).getMarketvalue());
                    insvproperty_amt = insvproperty_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else {
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getInvestmentproperty().size() + 1);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In Rupees)");
        row.createCell(2).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(insvproperty_amt));
        row = sheet1.createRow(currentList.getInvestmentproperty().size() + 2);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(2).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(insvproperty_amt/currRate));

    }

    /**
     * Same layout as getInvestmentProperty, on its own sheet named "Investment in Business"; call
     * it once per workbook.
     */
    public static void getInvestmentBusiness(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Investment in Business");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Owner");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Property Address");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(2);
        cell.setCellValue("Market Value");
        cell.setCellStyle(headerStyle);
        //Setting column widths
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        sheet1.setColumnWidth(2,10000);
        double insvbusiness_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getInvestmentbusiness().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getInvestmentbusiness().get(i).getOwner());
            row.createCell(1).setCellValue(currentList.getInvestmentbusiness().get(i).getPropertyaddress());
            Cell crunchifyCell = row.createCell(2);
            try{
                if(currentList.getInvestmentbusiness().get(i).getMarketvalue()!=null) {
                    Double val = Double.parseDouble(currentList.getInvestmentbusiness().get(i).getMarketvalue());
                    insvbusiness_amt = insvbusiness_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else {
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getInvestmentbusiness().size() + 1);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In Rupees)");
        row.createCell(2).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(insvbusiness_amt));
        row = sheet1.createRow(currentList.getInvestmentbusiness().size() + 2);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(2).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(insvbusiness_amt/currRate));

    }


    //Return the MIME type by passing url.
    public String get_mime_type(String url) {
        String type = null;
        // The result stays null when MimeTypeMap has no type for the extension, so callers must
        // handle null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Clears the shared static totals, including VisaOtherAssetsAdapter.other_tot, so the next
     * attach starts summing from zero instead of adding to old values.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        total_liq = 0;
        total_other = 0;
        VisaOtherAssetsAdapter.other_tot = 0;
    }
}
