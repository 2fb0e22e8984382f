package unnamed;

import ir.sellera.shahrinja.Library.MyApp;

/**
 * Replies and choices of the booth info tab's chat settings (BoothDetailsFragment). Mode 3 is the
 * save reply, which shows the server's message; mode 4 its failure; both end the button's loading.
 * As the chat status dialog's listener, the chosen status is kept and shown in the chat box.
 */
public final class ChatSettingCallback implements SuccessCallback, ErrorCallback, ActionListener<ItemModel> {
    public final BoothDetailsFragment owner;
    public final int mode;

    public ChatSettingCallback(BoothDetailsFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onResponse(JsonResponse response) {
        owner.binding.submitButton.hideLoading();
        MyApp.getMessageHelper().showToast(owner.getContext(), response.get("message").asString());
    }

    @Override
    public void onError(String message) {
        owner.binding.submitButton.hideLoading();
    }

    @Override
    public void onItemSelected(ItemModel item) {
        owner.binding.chatBox.setTempValue(item.id);
        owner.binding.chatBox.setValueAndNotify(item.title);
    }
}
