/*
 * Posted by CodeScanActivity after resume; starts the scanner's automatic decoding with
 * startAuto(500).
 */
package com.belrivan.corp.pear;

class ScanRunnable implements Runnable {
    final CodeScanActivity outerActivity;

    ScanRunnable(CodeScanActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void run() {
        outerActivity.qrCodeSupport.startAuto(500);
    }
}
