/*
 * Starts a system print job for the HTML that a hidden WebView has just loaded. When loading
 * finishes, it gets the PrintManager, builds a print adapter from the stored WebView under a fixed
 * job name, and prints with default attributes.
 */
package app.lan;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrintWebViewClient extends WebViewClient {
    public final Context context;
    public final WebView view;

    public PrintWebViewClient(Context context, WebView webView) {
        super();
        this.context = context;
        this.view = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Object systemService = this.context.getSystemService("print");
        PrintManager printManager;
        if (systemService instanceof PrintManager) {
            printManager = (PrintManager) systemService;
        } else {
            printManager = null;
        }
        // If the print service is unavailable, nothing is printed and no error is shown. Each
        // finished load of this view queues another job.
        if (printManager != null) {
            String jobName = "示例商店-小票";
            PrintDocumentAdapter printDocumentAdapterCreatePrintDocumentAdapter =
                    this.view.createPrintDocumentAdapter(jobName);
            PrintAttributes printAttributesBuild =
                    new PrintAttributes.Builder().build();
            printManager.print(jobName, printDocumentAdapterCreatePrintDocumentAdapter, printAttributesBuild);
        }
    }
}
