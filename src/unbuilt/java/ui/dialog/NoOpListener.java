/*
 * BaseSheetDialogFragment subclass whose initViews and initData overrides do nothing.
 */
package ui.dialog;

public final class NoOpListener extends BaseSheetDialogFragment {
    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
    }

}
