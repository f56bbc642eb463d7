/*
 * Declares what a view showing blocked content must be able to display: a block reason, several
 * kinds of dialog with click callbacks, three counts, a toast and a message. Implementers decide
 * how each one is presented.
 */
package blocking;

import android.content.DialogInterface;

public interface BlockedContentView {
    void showReason(BlockReason reason);
    void showMessageDialog(String text, Integer buttonTextRes, DialogInterface.OnClickListener buttonCallback);
    void showConfirmDialog(Integer messageRes, Integer hintRes, DialogInterface.OnClickListener confirmCallback);
    void showCounts(Integer childrenRes, Integer learnersRes, Integer contentRes);

    void showToast(String text);

    void showMessage(Integer s);

    void showActionDialog(Integer messageRes, DialogInterface.OnClickListener confirmCallback);

    void showFullDialog(Integer title, Integer messageBody, Integer s2, Integer s3, DialogInterface.OnClickListener confirmCallback);
}
