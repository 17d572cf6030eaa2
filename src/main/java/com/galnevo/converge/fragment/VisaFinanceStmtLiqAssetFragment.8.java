package com.galnevo.converge.fragment;
import androidx.fragment.app.Fragment;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.util.CurrencyFormatter;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes each group of liquid assets to its own sheet of an Apache POI workbook. All methods are
 * static and share the layout: header in row 0, one row per entry, then a rupee total and a
 * converted total.
 */
public class VisaFinanceStmtLiqAssetFragment extends Fragment {

  /**
   * Shared by every sheet. Set it before calling any method here, because it is read when the
   * label and converted total are built.
   */
  public static String currSign = "";
  /**
   * Rupees per one unit of currSign, used as the divisor for the converted total. A double field
   * defaults to 0.0, and dividing by zero in Java gives Infinity or NaN rather than an exception.
   */
  public static double currRate;

  /**
   * The list from getSavingacctbal() must not be null, because its size() is read first. Calling
   * this twice on one workbook makes POI reject the duplicate sheet name.
   */
  public static void getSavingAccount(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
    // The sheet name must differ from every other sheet created in this workbook.
    Sheet sheet = workbook.createSheet("Savings Account Balance");
    Row row = sheet.createRow(0);

    cell = row.createCell(0);
    cell.setCellValue("Account Holder");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(1);
    cell.setCellValue("Name of Bank");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(2);
    cell.setCellValue("Account #");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(3);
    cell.setCellValue("Balance ( In\u20B9)");
    cell.setCellStyle(headerStyle);

    // POI column widths are in 1/256 of a character, so 10000 is about 39 characters.
    sheet.setColumnWidth(0, 10000);
    sheet.setColumnWidth(1, 10000);
    sheet.setColumnWidth(2, 10000);
    sheet.setColumnWidth(3, 10000);

    // Sums only the balances that parse. Null or unreadable entries show "0.0" and add nothing.
    double totalBal = 0.0;
    // With n entries, data fills rows 1..n, the rupee total goes in row n+1 and the converted
    // total in row n+2. For example, 3 entries put the totals in rows 4 and 5. An empty list puts
    // them in rows 1 and 2 with a total of 0.
    for (int i = 0; i < visaFinanceDataDetail.getSavingacctbal().size(); i++) {
      row = sheet.createRow((i + 1));
      // These text columns are outside the try, so a null entry in the list throws from here.
      row.createCell(0).setCellValue(visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder());
      row.createCell(1).setCellValue(visaFinanceDataDetail.getSavingacctbal().get(i).getBankname());
      row.createCell(2).setCellValue(visaFinanceDataDetail.getSavingacctbal().get(i).getAccountno());
      Cell cell1 = row.createCell(3);

      // A balance that Double.parseDouble rejects throws NumberFormatException, which is caught
      // below.
      try {
        if (visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers() != null) {
          double bal = Double.parseDouble(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());
          // The amount is added before it is formatted. If format2DecAmountDouble throws, the
          // total already includes the amount, but the cell shows "0.0".
          totalBal += bal;
          cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
        } else {
          // A missing balance is shown as the literal text "0.0", not in the formatted style of
          // the other amounts.
          cell1.setCellValue("0.0");
        }
      } catch (Exception e) {
        // Catches any exception so one bad entry cannot stop the sheet. The remaining rows are
        // still written.
        cell1.setCellValue("0.0");
        e.printStackTrace();
      }
    }


    // All amounts are stored as strings, so the spreadsheet treats them as text, not numbers.
    row = sheet.createRow((visaFinanceDataDetail.getSavingacctbal().size() + 1));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("Total (In Rupees)");
    row.createCell(3).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

    Row convertedRow = sheet.createRow((visaFinanceDataDetail.getSavingacctbal().size() + 2));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    // currRate is concatenated with Java's double-to-string form. With currSign "$" and currRate
    // 83.0, the label reads "Total (In $@83.0RS./$)".
    convertedRow.createCell(2).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
    // Converts the rupee total. For example, 166000.0 / 83.0 = 2000.0, which is then formatted and
    // prefixed with currSign and a space.
    convertedRow.createCell(3).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));

  }

  /**
   * Same layout as the savings sheet, with a maturity-date column, so the amounts are in column 4.
   * getFixeddeposit() must not be null.
   */
  public static void getFixedDeposit(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
    Sheet sheet = workbook.createSheet("Fixed Recurring Deposits");
    Row row = sheet.createRow(0);

    cell = row.createCell(0);
    cell.setCellValue("Account Holder");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(1);
    cell.setCellValue("Name of Bank");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(2);
    cell.setCellValue("Fixed Deposit #");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(3);
    cell.setCellValue("Maturity Date");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(4);
    cell.setCellValue("Value (inc. Accrued Int.)");
    cell.setCellStyle(headerStyle);

    sheet.setColumnWidth(0, 10000);
    sheet.setColumnWidth(1, 10000);
    sheet.setColumnWidth(2, 10000);
    sheet.setColumnWidth(3, 10000);
    sheet.setColumnWidth(4, 10000);

    double totalBal = 0.0;
    for (int i = 0; i < visaFinanceDataDetail.getFixeddeposit().size(); i++) {
      row = sheet.createRow((i + 1));
      row.createCell(0).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getAccountdolder());
      row.createCell(1).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getBankname());
      row.createCell(2).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getFixedepno());
      row.createCell(3).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getMaturitydate());
      Cell cell1 = row.createCell(4);
      try {
        // A null value adds nothing to the total. An unparseable value is caught below and also
        // adds nothing.
        if (visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue() != null) {
          double bal = Double.parseDouble(visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue());
          totalBal += bal;
          cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
        } else {
          cell1.setCellValue("0.0");
        }
      } catch (Exception e) {
        cell1.setCellValue("0.0");
        e.printStackTrace();
      }
    }


    // With n deposits, the rupee total is in row n+1 and the converted total in row n+2.
    row = sheet.createRow((visaFinanceDataDetail.getFixeddeposit().size() + 1));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("");
    row.createCell(3).setCellValue("Total (In Rupees)");
    row.createCell(4).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

    Row convertedRow = sheet.createRow((visaFinanceDataDetail.getFixeddeposit().size() + 2));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("");
    convertedRow.createCell(3).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
    convertedRow.createCell(4).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
  }

  /**
   * Same five-column layout as the fixed-deposit sheet. Values come from getInvestmentmutual(),
   * which must not be null.
   */
  public static void getInvestmentMutual(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
    Sheet sheet = workbook.createSheet("Investment in Marketable Securities Mutual Funds Shares Stocks");
    Row row = sheet.createRow(0);

    cell = row.createCell(0);
    cell.setCellValue("Account Holder");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(1);
    cell.setCellValue("Security (i.e., Stocks/Bonds)");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(2);
    cell.setCellValue("Depository ID");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(3);
    cell.setCellValue("Maturity Date");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(4);
    cell.setCellValue("Market Value");
    cell.setCellStyle(headerStyle);

    sheet.setColumnWidth(0, 10000);
    sheet.setColumnWidth(1, 10000);
    sheet.setColumnWidth(2, 10000);
    sheet.setColumnWidth(3, 10000);
    sheet.setColumnWidth(4, 10000);

    double totalBal = 0.0;
    for (int i = 0; i < visaFinanceDataDetail.getInvestmentmutual().size(); i++) {
      row = sheet.createRow((i + 1));
      row.createCell(0).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountdolder());
      row.createCell(1).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getBankname());
      row.createCell(2).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getFixedepno());
      row.createCell(3).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getMaturitydate());
      Cell cell1 = row.createCell(4);

      try {
        if (visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue() != null) {
          double bal = Double.parseDouble(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue());
          totalBal += bal;
          cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
        } else {
          cell1.setCellValue("0.0");
        }
      } catch (Exception e) {
        cell1.setCellValue("0.0");
        e.printStackTrace();
      }
    }

    row = sheet.createRow((visaFinanceDataDetail.getInvestmentmutual().size() + 1));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("");
    row.createCell(3).setCellValue("Total (In Rupees)");
    row.createCell(4).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

    Row convertedRow = sheet.createRow((visaFinanceDataDetail.getInvestmentmutual().size() + 2));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("");
    convertedRow.createCell(3).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
    convertedRow.createCell(4).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
  }

  /**
   * Same five-column layout as the fixed-deposit sheet. Values come from getInvestmentgovt(),
   * which must not be null.
   */
  public static void getInvestmentGovt(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
    Sheet sheet = workbook.createSheet("Investment in RBI Government Bonds");
    Row row = sheet.createRow(0);

    cell = row.createCell(0);
    cell.setCellValue("Account Holder");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(1);
    cell.setCellValue("Issuer");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(2);
    cell.setCellValue("Depository ID");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(3);
    cell.setCellValue("Maturity Date");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(4);
    cell.setCellValue("Market Value");
    cell.setCellStyle(headerStyle);

    sheet.setColumnWidth(0, 10000);
    sheet.setColumnWidth(1, 10000);
    sheet.setColumnWidth(2, 10000);
    sheet.setColumnWidth(3, 10000);
    sheet.setColumnWidth(4, 10000);

    double totalBal = 0.0;
    for (int i = 0; i < visaFinanceDataDetail.getInvestmentgovt().size(); i++) {
      row = sheet.createRow((i + 1));
      row.createCell(0).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountdolder());
      row.createCell(1).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getBankname());
      row.createCell(2).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getFixedepno());
      row.createCell(3).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getMaturitydate());
      Cell cell1 = row.createCell(4);

      try {
        if (visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue() != null) {
          double bal = Double.parseDouble(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue());
          totalBal += bal;
          cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
        } else {
          cell1.setCellValue("0.0");
        }
      } catch (Exception e) {
        cell1.setCellValue("0.0");
        e.printStackTrace();
      }
    }

    row = sheet.createRow((visaFinanceDataDetail.getInvestmentgovt().size() + 1));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("");
    row.createCell(3).setCellValue("Total (In Rupees)");
    row.createCell(4).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

    Row convertedRow = sheet.createRow((visaFinanceDataDetail.getInvestmentgovt().size() + 2));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("");
    convertedRow.createCell(3).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
    convertedRow.createCell(4).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
  }

  /**
   * Same four-column layout as the savings sheet. Values come from getPpffunds(), which must not
   * be null.
   */
  public static void getPPFNSS(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
    Sheet sheet = workbook.createSheet("Public Provident Fund  EPF  PF  NSS");
    Row row = sheet.createRow(0);

    cell = row.createCell(0);
    cell.setCellValue("Account Holder");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(1);
    cell.setCellValue("Name of Bank");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(2);
    cell.setCellValue("Account #");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(3);
    cell.setCellValue("Balance ( In\u20B9)");
    cell.setCellStyle(headerStyle);

    sheet.setColumnWidth(0, 10000);
    sheet.setColumnWidth(1, 10000);
    sheet.setColumnWidth(2, 10000);
    sheet.setColumnWidth(3, 10000);

    double totalBal = 0.0;
    for (int i = 0; i < visaFinanceDataDetail.getPpffunds().size(); i++) {
      row = sheet.createRow((i + 1));
      row.createCell(0).setCellValue(visaFinanceDataDetail.getPpffunds().get(i).getAccountdolder());
      row.createCell(1).setCellValue(visaFinanceDataDetail.getPpffunds().get(i).getBankname());
      row.createCell(2).setCellValue(visaFinanceDataDetail.getPpffunds().get(i).getAcctno());
      Cell cell1 = row.createCell(3);
      try {
        if (visaFinanceDataDetail.getPpffunds().get(i).getBalancers() != null) {
          double bal = Double.parseDouble(visaFinanceDataDetail.getPpffunds().get(i).getBalancers());
          totalBal += bal;
          cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
        } else {
          cell1.setCellValue("0.0");
        }
      } catch (Exception e) {
        cell1.setCellValue("0.0");
        e.printStackTrace();
      }
    }


    row = sheet.createRow((visaFinanceDataDetail.getPpffunds().size() + 1));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("Total (In Rupees)");
    row.createCell(3).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

    Row convertedRow = sheet.createRow((visaFinanceDataDetail.getPpffunds().size() + 2));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    convertedRow.createCell(2).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
    convertedRow.createCell(3).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
  }

  /**
   * Same four-column layout as the savings sheet, summing cash surrender values from
   * getLicpolicy(), which must not be null.
   */
  public static void getLicPolicy(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
    Sheet sheet = workbook.createSheet("Life Insurance Policy Surrender Value");
    Row row = sheet.createRow(0);

    cell = row.createCell(0);
    cell.setCellValue("Policy Holder");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(1);
    cell.setCellValue("Insurance Company");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(2);
    cell.setCellValue("Policy #");
    cell.setCellStyle(headerStyle);

    cell = row.createCell(3);
    cell.setCellValue("Cash Surrender Value");
    cell.setCellStyle(headerStyle);

    sheet.setColumnWidth(0, 10000);
    sheet.setColumnWidth(1, 10000);
    sheet.setColumnWidth(2, 10000);
    sheet.setColumnWidth(3, 10000);

    double totalBal = 0.0;
    for (int i = 0; i < visaFinanceDataDetail.getLicpolicy().size(); i++) {
      row = sheet.createRow((i + 1));
      row.createCell(0).setCellValue(visaFinanceDataDetail.getLicpolicy().get(i).getPolicyholder());
      row.createCell(1).setCellValue(visaFinanceDataDetail.getLicpolicy().get(i).getInsurancecompany());
      row.createCell(2).setCellValue(visaFinanceDataDetail.getLicpolicy().get(i).getPolicyno());
      Cell cell1 = row.createCell(3);
      try {
        // A null surrender value is shown as "0.0" and excluded from the total.
        if (visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender() != null) {
          double bal = Double.parseDouble(visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender());
          totalBal += bal;
          cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
        } else {
          cell1.setCellValue("0.0");
        }
      } catch (Exception e) {
        cell1.setCellValue("0.0");
        e.printStackTrace();
      }
    }

    row = sheet.createRow((visaFinanceDataDetail.getLicpolicy().size() + 1));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    row.createCell(2).setCellValue("Total (In Rupees)");
    row.createCell(3).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

    Row convertedRow = sheet.createRow((visaFinanceDataDetail.getLicpolicy().size() + 2));
    row.createCell(0).setCellValue("");
    row.createCell(1).setCellValue("");
    convertedRow.createCell(2).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
    convertedRow.createCell(3).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
  }
}
