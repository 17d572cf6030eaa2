package com.galnevo.converge.activity;

/**
 * Shows a picked document full screen (PDF or image) and saves it to Downloads; opened from the
 * loan and UniDirect upload screens with the extras dwnname, name, downloadUrl (a local path) and
 * filename, which LoanDocumentFullActivity reads.
 */
public class MyDocumentFullActivity extends LoanDocumentFullActivity {
}
