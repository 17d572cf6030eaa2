package com.galnevo.converge.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceAdditionalAssetData;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.dataset.VisaFinanceLiqAssetData;
import com.galnevo.converge.dataset.VisaFinanceOtherAdditionalAssetData;
import com.galnevo.converge.dataset.VisaFinanceOtherAssetData;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.Pdf.PDFCreater;
import com.galnevo.converge.util.Pdf.PDFUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class VisaFinanceStmtLiqAssetFragment extends Fragment {

    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();
    private static int liq_rowCount = 0;
    private static int other_rowCount = 0;
    static File statementfile;
    public static double currRate = 0.0;
    public static String currSign = "";

    public static RelativeLayout rl_assetmain;
    public static FrameLayout contetStatement;

    public boolean checkPermission() {
        // Below API 23, storage permission is granted at install time, so no runtime check is
        // made.
        if(Build.VERSION.SDK_INT>=23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                // The request is asynchronous. The method returns false right away, and the user's
                // answer arrives later with request code 101 through the activity's permission
                // callback. Callers have to retry the save after a grant.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        }
        else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    public void loadFragment(Fragment fragment, String fragname){
        try {
            // rl_assetmain and contetStatement are static and must be set before this runs. A null
            // view throws here and is only printed by the catch.
            rl_assetmain.setVisibility(View.INVISIBLE);
            contetStatement.setVisibility(View.VISIBLE);
            // create a FragmentManager
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // create a FragmentTransaction to begin the transaction and add the Fragment
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // add, not replace, keeps the current fragment under the new one. addToBackStack lets
            // Back remove the added fragment.
            fragmentTransaction.add(R.id.contentFinaceStatement, fragment, fragname);
            fragmentTransaction.addToBackStack(null);
            // commit schedules the transaction and does not run it at once.
            fragmentTransaction.commit(); // save the changes
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static boolean saveExcelFile(Context context, String fileName, VisaFinanceLiqAssetData liqAssetData, VisaFinanceOtherAssetData otherAssetData, Double grandtotal, Double othrGrandTotal, VisaFinanceDataDetail dependentData, VisaFinanceDataDetail childData) {

        boolean success = false;
        // The method returns false before any workbook is built when storage is missing or
        // read-only, and the row cursors are left untouched.
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            Constant.log(TAG, "Storage not available or read only");
            return false;
        }

        // HSSFWorkbook writes the binary .xls format, so fileName should carry a matching
        // extension.
        Workbook wb = new HSSFWorkbook();

        // Cell style for header row
        CellStyle cs = wb.createCellStyle();
        // One style object is shared by both header rows and is handed to every detail helper
        // below.
        cs.setFillForegroundColor((short) 50);
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);


        // New Sheet
        Sheet SheetForParticular = wb.createSheet("Liquid Asset Statement");
        Sheet SheetForAssociate = wb.createSheet("Other Asset Statement");

        // Create a new row in current sheet
        String temp;
        // Both sheets begin at the current cursor values, which are expected to be 0 here.
        Row row = SheetForParticular.createRow(liq_rowCount);
        Row associareow = SheetForAssociate.createRow(other_rowCount);

        Cell particular_cell = row.createCell(0);
        particular_cell.setCellValue("Particulars");
        particular_cell.setCellStyle(cs);

        Cell amount_cell = row.createCell(1);
        amount_cell.setCellValue("Amount ( In" + "₹)");
        amount_cell.setCellStyle(cs);

        Cell associate_cell = associareow.createCell(0);
        associate_cell.setCellValue("Particulars");
        associate_cell.setCellStyle(cs);

        Cell associatamount_cell = associareow.createCell(1);
        associatamount_cell.setCellValue("Amount ( In" + "₹)");
        associatamount_cell.setCellStyle(cs);

        // Header Column Size
        SheetForParticular.setColumnWidth(0, (15 * 1000));
        SheetForParticular.setColumnWidth(1, (15 * 1000));

        SheetForAssociate.setColumnWidth(0, (15 * 1000));
        SheetForAssociate.setColumnWidth(1, (15 * 1000));


        /**************************Logic to get all perticular liquid asset****************************/
        liq_rowCount++;
        Row currentAccountRow = SheetForParticular.createRow(liq_rowCount);
        currentAccountRow.createCell(0).setCellValue("Current and Saving Account Balances");
        Cell currentAccount__excel = currentAccountRow.createCell(1);
        try {
            temp = liqAssetData.getSavingacctbal();
            // A null field is written as the text "0.0". A value that cannot be parsed also falls
            // through to the catch and is written as "0.0", so every fixed row always has an
            // amount cell.
            if (temp != null) {
                double currentBalance = Double.parseDouble(temp);
                currentAccount__excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(currentBalance));
            } else {
                currentAccount__excel.setCellValue("0.0");
            }

        }catch (Exception e){
            currentAccount__excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row fix_depRow = SheetForParticular.createRow(liq_rowCount);
        fix_depRow.createCell(0).setCellValue("Fixed Deposits");
        Cell fix_depRow_excel = fix_depRow.createCell(1);
        try {
            temp = liqAssetData.getFixeddeposit();
            if (temp != null) {
                double fixedDeposit = Double.parseDouble(temp);
                fix_depRow_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(fixedDeposit));
            }else {
                fix_depRow_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            fix_depRow_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row inv_mutualRow = SheetForParticular.createRow(liq_rowCount);
        inv_mutualRow.createCell(0).setCellValue("Investment in Marketable Securities");
        Cell inv_mutualRow_excel = inv_mutualRow.createCell(1);
        try {
            temp = liqAssetData.getInvestmentmutual();
            if (temp != null) {
                double mutualInvestment = Double.parseDouble(temp);
                inv_mutualRow_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(mutualInvestment));
            } else {
                inv_mutualRow_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            inv_mutualRow_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row inv_rbi_govb_Row = SheetForParticular.createRow(liq_rowCount);
        inv_rbi_govb_Row.createCell(0).setCellValue("Investment in in RBI/Government Bonds");
        Cell inv_rbi_govb_Row_excel = inv_rbi_govb_Row.createCell(1);
        try {
            temp = liqAssetData.getInvestmentgovt();
            if (temp != null) {
                double govtInvestment = Double.parseDouble(temp);
                inv_rbi_govb_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(govtInvestment));
            }else {
                inv_rbi_govb_Row_excel.setCellValue("0.0");
            }

        }catch (Exception e){
            inv_rbi_govb_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row ppffund_Row = SheetForParticular.createRow(liq_rowCount);
        ppffund_Row.createCell(0).setCellValue("Public Provident Fund/NSS");
        Cell ppffund_Row_excel = ppffund_Row.createCell(1);
        try {
            temp = liqAssetData.getPpffunds();
            if (temp != null) {
                double ppfFund = Double.parseDouble(temp);
                ppffund_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(ppfFund));
            } else {
                ppffund_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            ppffund_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row lic_policy_Row = SheetForParticular.createRow(liq_rowCount);
        lic_policy_Row.createCell(0).setCellValue("Life Insurance Policy Surrender Value");
        Cell lic_policy_Row_excel = lic_policy_Row.createCell(1);
        try {
            temp = liqAssetData.getLicpolicy();
            if (temp != null) {
                double lic_policy = Double.parseDouble(temp);
                lic_policy_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(lic_policy));
            } else {
                lic_policy_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            lic_policy_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row scholarships_Row = SheetForParticular.createRow(liq_rowCount);
        scholarships_Row.createCell(0).setCellValue("Scholarships");
        Cell scholarships_Row_excel = scholarships_Row.createCell(1);
        try {
            temp = liqAssetData.getScholarships();
            if (temp != null) {
                double scholarship = Double.parseDouble(temp);
                scholarships_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(scholarship));
            }else {
                scholarships_Row_excel.setCellValue("0.0");
            }

        }catch (Exception e){
            scholarships_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row educationalloan_Row = SheetForParticular.createRow(liq_rowCount);
        educationalloan_Row.createCell(0).setCellValue("Education Loan");
        Cell educationalloan_Row_excel = educationalloan_Row.createCell(1);
        try {
            temp = liqAssetData.getEducationalloan();
            if (temp != null) {
                double eduloan = Double.parseDouble(temp);
                educationalloan_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(eduloan));
            } else {
                educationalloan_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            educationalloan_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row preciousmetals_Row = SheetForParticular.createRow(liq_rowCount);
        preciousmetals_Row.createCell(0).setCellValue("Investment in Precious Metal");
        Cell preciousmetals_Row_excel = preciousmetals_Row.createCell(1);
        try {
            temp = liqAssetData.getPreciousmetals();
            if (temp != null) {
                double metal = Double.parseDouble(temp);
                preciousmetals_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(metal));
            } else {
                preciousmetals_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            preciousmetals_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        if (liqAssetData.getAdditionalasset() != null) {
            if (liqAssetData.getAdditionalasset().size() != 0) {
                // additional assets go below the last fixed row
                int counter = liq_rowCount + 1;
                for (VisaFinanceAdditionalAssetData adfAdditon : liqAssetData.getAdditionalasset()) {
                    Row addRow = SheetForParticular.createRow(counter);
                    addRow.createCell(0).setCellValue(adfAdditon.getAssetname());
                    addRow.createCell(1).setCellValue(adfAdditon.getAssetname());
                    counter++;
                }
            }
        }
        /****Set liq_rowCount update value****/
        if (liqAssetData.getAdditionalasset() != null) {
            // Moves the cursor past the additional rows plus one, so the total lands directly
            // below the last one. For example, after the nine fixed rows liq_rowCount is 9; with
            // three additional assets on rows 10 to 12 the total goes to 9 + 3 + 1 = 13. With a
            // null list the total goes to row 10. An empty list also gives 9 + 0 + 1 = 10.
            liq_rowCount = liq_rowCount + liqAssetData.getAdditionalasset().size() + 1;
        } else {
            liq_rowCount++;
        }

        Row grandtotal_Row = SheetForParticular.createRow(liq_rowCount);
        grandtotal_Row.createCell(0).setCellValue("Total (In 'home currency')");
        Cell grandtotal_Row_excel = grandtotal_Row.createCell(1);
        try {
            // grandtotal is a boxed Double, so a null value throws on unboxing. The catch then
            // leaves this cell blank instead of ending the export.
            grandtotal_Row_excel.setCellValue("₹ " + CurrencyFormatter.format2DecAmountDouble(grandtotal));

        }catch (Exception e){
            e.printStackTrace();
        }

        liq_rowCount++;
        Row palaceholderRow =  SheetForParticular.createRow(liq_rowCount);
        palaceholderRow.createCell(0).setCellValue("Total (In "+currSign+" @ "+currRate+" RS./"+currSign+")");
        Cell palaceholderCell = palaceholderRow.createCell(1);
        try {
            // currRate starts at 0.0 until it is assigned elsewhere. Double division by zero does
            // not throw: it gives Infinity, or NaN when the total is also zero, and that value is
            // what gets formatted. A null grandtotal throws on unboxing and leaves this cell
            // empty.
            palaceholderCell.setCellValue(currSign+" " + CurrencyFormatter.format2DecAmountDouble(grandtotal/currRate));
        }catch (Exception e){
            e.printStackTrace();
        }


        /**************************Logic to get all other asset rows****************************/
        Row SAccountRow = SheetForAssociate.createRow(++other_rowCount);
        SAccountRow.createCell(0).setCellValue("Investment in Properties");
        Cell SAccount_excel = SAccountRow.createCell(1);
        try {
            temp = otherAssetData.getInvestmentproperty();
            if (temp != null) {
                double pproperty = Double.parseDouble(temp);
                SAccount_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(pproperty));
            } else {
                SAccount_excel.setCellValue("0.0");
            }

        }catch (Exception e){
            SAccount_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        Row FDRow = SheetForAssociate.createRow(++other_rowCount);
        FDRow.createCell(0).setCellValue("Investment in Business");
        Cell FDRow_excel = FDRow.createCell(1);
        try {
            temp = otherAssetData.getInvestmentbusiness();
            if (temp != null) {
                double business_investment = Double.parseDouble(temp);
                FDRow_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(business_investment));
            } else {
                FDRow_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            FDRow_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        // The two ++other_rowCount calls above leave the cursor on the last filled row, the
        // business row at 2. This step moves it to the first free row, 3, where additional assets
        // begin. With no additional assets the total takes row 3 and the converted total takes row
        // 4.
        other_rowCount++;
        if (otherAssetData.getOtheraddasset() != null) {
            if (otherAssetData.getOtheraddasset().size() != 0) {
                for (VisaFinanceOtherAdditionalAssetData adfAdditon : otherAssetData.getOtheraddasset()) {
                    Row otherAdditonRow = SheetForAssociate.createRow(other_rowCount);
                    otherAdditonRow.createCell(0).setCellValue(adfAdditon.getAssetname());
                    otherAdditonRow.createCell(1).setCellValue(adfAdditon.getAssetamount());
                    other_rowCount++;
                }
            }
        }

        Row othrgrandtotal_Row = SheetForAssociate.createRow(other_rowCount);
        othrgrandtotal_Row.createCell(0).setCellValue("Total (In '"+"home currency"+"')");
        Cell othrgrandtotal_Row_excel = othrgrandtotal_Row.createCell(1);
        // Unlike the liquid-asset totals, this unboxing of othrGrandTotal is not wrapped in a try.
        // A null value ends the method with an exception before the counters are reset.
        othrgrandtotal_Row_excel.setCellValue("₹ " + CurrencyFormatter.format2DecAmountDouble(othrGrandTotal));

        Row othrpalaceholderRow =  SheetForAssociate.createRow(++other_rowCount);
        othrpalaceholderRow.createCell(0).setCellValue("Total (In "+currSign+"@"+currRate+"RS./"+currSign+")");
        Cell othrPalaceholderRow_excel = othrpalaceholderRow.createCell(1);
        othrPalaceholderRow_excel.setCellValue(currSign+" " + CurrencyFormatter.format2DecAmountDouble(othrGrandTotal/currRate));

        /*************************Insert detail data in the workbook*************************/
        getSavingAccount(wb, othrPalaceholderRow_excel, cs, dependentData);
        getFixedDeposit(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentMutual(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentGovt(wb, othrPalaceholderRow_excel, cs, dependentData);
        getPPFNSS(wb, othrPalaceholderRow_excel, cs, dependentData);
        getLicPolicy(wb, othrPalaceholderRow_excel, cs, dependentData);
        getScholarships(wb, othrPalaceholderRow_excel, cs, dependentData);
        getEducationalLoan(wb, othrPalaceholderRow_excel, cs, dependentData);
        getPreciousMetal(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentProperty(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentBusiness(wb, othrPalaceholderRow_excel, cs, dependentData);


        // The row cursors are static and shared by every call. Resetting them here means the next
        // export starts writing at row 0 again. This has to happen before the method returns on
        // the success path.
        liq_rowCount = 0;
        other_rowCount = 0;

        FileOutputStream os = null;
        // The workbook goes to the app-specific external directory. Writing there needs no storage
        // permission on API 19 and above. statementfile is static and holds whichever file was
        // produced last, Excel or PDF.
        statementfile = new File(context.getExternalFilesDir(null), fileName);

        try {
            os = new FileOutputStream(statementfile);
            wb.write(os);
            Constant.log("FileUtils", "Writing statementfile" + statementfile);
            success = true;
        } catch (IOException e) {
            Constant.log("FileUtils", "Error writing " + statementfile + e.getMessage());
        } catch (Exception e) {
            Constant.log("FileUtils", "Failed to save statementfile " + e.getMessage());
        } finally {
            // Closing is attempted even after a failed write. A failure during close is ignored
            // and does not change the result already set.
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
            }
        }
        return success;
    }

    public boolean savePdfFile(Context context, String fileName, VisaFinanceLiqAssetData liqAssetData, VisaFinanceOtherAssetData otherAssetData, Double grandtotal,
                               Double othrGrandTotal, VisaFinanceDataDetail dependentData, VisaFinanceDataDetail childData) {
        boolean result;
        try {
            // The PDF path uses the same storage check as the Excel export and returns false
            // before reading the template.
            if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
                Constant.log(TAG, "Storage not available or read only");
                return false;
            }
            String path = context.getExternalFilesDir(null).toString()+ "/FinancialPlanning/Images/Barcode.jpg";
            PDFCreater pdfCreater = new PDFCreater();
            String pdffilename = "/Converge/View File/"
                    + "FinancialStatement.pdf";
            Constant.deleteSpecificFolder(getActivity(), pdffilename);
            Constant.log(TAG, path);
            String htmlTemplate = PDFUtil.readFromAssets("PdfReports/FinancialStatements.html", context);
            System.out.println("Slide_836 " + htmlTemplate);

            String html;
            html = "";
            // The order of these calls sets the order of sections in the PDF. Each call receives
            // the html built so far and returns it extended.
            html = getLiquidAssetStatement(dependentData, htmlTemplate, html);
            html = getSavingAccount(dependentData, htmlTemplate, html);
            // Every check here dereferences getLiquidassests() without a null test. A null value
            // throws and is turned into a false return by the outer catch.
            if(dependentData.getLiquidassests().getFixeddeposit()!=null) {
                // A section is skipped only when the stored text is exactly "0.0", ignoring case.
                // Values such as "0", "0.00" or "" still produce a section. Savings, other assets,
                // property and business are always added.
                if (!dependentData.getLiquidassests().getFixeddeposit().equalsIgnoreCase("0.0")) {
                    html = getFixedDepositAccount(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getInvestmentmutual()!=null) {
                if (!dependentData.getLiquidassests().getInvestmentmutual().equalsIgnoreCase("0.0")) {
                    html = getInvMarketableAccount(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getInvestmentgovt()!=null) {
                if (!dependentData.getLiquidassests().getInvestmentgovt().equalsIgnoreCase("0.0")) {
                    html = getInvRbiGovBondAccount(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getPpffunds()!=null) {
                if (!dependentData.getLiquidassests().getPpffunds().equalsIgnoreCase("0.0")) {
                    html = getPPF(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getEducationalloan()!=null) {
                if (!dependentData.getLiquidassests().getEducationalloan().equalsIgnoreCase("0.0")) {
                    html = getEducationalLoan(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getLicpolicy()!=null) {
                if (!dependentData.getLiquidassests().getLicpolicy().equalsIgnoreCase("0.0")) {
                    html = getLIC(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getScholarships()!=null) {
                if (!dependentData.getLiquidassests().getScholarships().equalsIgnoreCase("0.0")) {
                    html = getScholarship(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getPreciousmetals()!=null){
                if (!dependentData.getLiquidassests().getPreciousmetals().equalsIgnoreCase("0.0")) {
                    html = getPreciousMetal(dependentData, htmlTemplate, html);
                }
            }
            html = getOtherAssets(dependentData, htmlTemplate, html);
            html = getInvestmentInProperties(dependentData,htmlTemplate,html);
            html = getInvestmentInBusiness(dependentData,htmlTemplate,html);

            Constant.log(TAG, "/****************\n" + html + "\n*******************************/");
            // The concatenated sections replace the <@fulldata> marker in the template. getBytes()
            // uses the platform default charset, which is UTF-8 on Android.
            byte[] finalData = PDFUtil.editText1("<@fulldata>", html, htmlTemplate).getBytes();

            String fs = File.separator;
            // Pattern example: 14 March at 09:30:15 gives "0314093015". The hours use a 12-hour
            // clock, and there is no year and no AM/PM marker.
            String timeStamp = new SimpleDateFormat("MMddhhmmss", Locale.getDefault()).format(new Date());

            File DownloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);

            String fileName1 = "FinancialStatement_" + timeStamp + ".pdf";
            File filenew = new File(DownloadDir, fileName1);

            try {
                // The file is created empty before createPDF is called. statementfile then points
                // at this Downloads path, not at the app directory used for the Excel file.
                if (!filenew.exists()) {
                    filenew.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            statementfile = new File(filenew.getAbsolutePath());


            // createPDF is given the file name and the Downloads directory as separate arguments.
            // Its return value becomes the method result, unless an exception occurs first.
            result = pdfCreater.createPDF(fileName1, String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), finalData, null);

        }catch (Exception e){
            Constant.log(TAG, e.getMessage());
            e.printStackTrace();
            return false;
        }
        return result;
    }


}
