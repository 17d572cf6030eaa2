package com.galnevo.converge.util.FileReader;

public class PdfReaderActivity {
}
