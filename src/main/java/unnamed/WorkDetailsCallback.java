package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ReportFilter;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Views.Client.Activities.WorkDetailsActivity;

/**
 * The work details screen's requests, told apart by kind: 0 the reply and 1 the failure of the
 * work request; 2 the report reason picked in the report dialog; 3 the reply and 4 the failure
 * of the report.
 */
public final class WorkDetailsCallback implements SuccessCallback, ErrorCallback, ActionListener<ItemModel> {
    /** Report type of a work. */
    public static final int REPORT_TYPE = 2;

    public final WorkDetailsActivity activity;
    public final int kind;

    public WorkDetailsCallback(WorkDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (kind) {
            case 0: {
                WorkDetailsBinding binding = activity.binding;
                binding.shimmerEffect.stopShimmer();
                // The content is filled only for a true status; the loading view goes either way.
                if (!PriceFormatter.checkStatus(binding.loadingView, response, "status")) {
                    return;
                }
                // The loaded work is what the buttons act on from now on.
                activity.cachedWork = (Work) MyApp.getMessageHelper().fromJson(response.get("data"), Work.class);
                Work work = activity.cachedWork;
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.specialBadge.setVisibility(work.isSpecial() ? View.VISIBLE : View.GONE);
                MyApp.getMessageHelper().loadAvatar(activity, work.getUser().getAvatar(), work.getUser().getAvatarLastModified(), binding.secondImage);
                binding.titleText.setValue(work.getTitle());
                binding.userNameText.setValue(work.getUser().getName());
                binding.mobileText.setValue(work.getUser().getMobile());
                binding.businessNameText.setValue(work.getBusinessName());
                binding.cooperationTypeText.setValue(PriceFormatter.cooperationTypeTitle(work.getCooperationType()));
                binding.countText.setValue(work.getCount());
                binding.descriptionText.setValue(work.getDescription());
                binding.educationDegreeText.setValue(work.getEducationDegree());
                binding.experienceText.setValue(work.getExperience());
                binding.genderText.setValue(ListUtils.genderTitle(work.getGender()));
                binding.hoursWorkText.setValue(work.getHoursWork());
                binding.militaryStatusText.setValue(ListUtils.militaryStatusTitle(work.getMilitaryStatus()));
                binding.salaryText.setValue(work.getSalary());
                binding.skillsText.setValue(work.getSkills());
                FavoriteHelper.setFavoriteIcon(activity, binding.toolbar.getActionIcon2(), work.isFavorite());
                return;
            }
            default:
                // The report's reply: its message is shown whatever the status.
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
                return;
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 1:
                // The work could not be loaded: the empty view takes the content's place.
                activity.binding.shimmerEffect.stopShimmer();
                activity.binding.loadingView.hide();
                activity.binding.emptyResult.setContainerVisible(true);
                return;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                return;
        }
    }

    /**
     * Sends the picked reason as a report on the loaded work.
     */
    @Override
    public void onItemSelected(ItemModel item) {
        activity.binding.toolbar.setProgressVisible(true);
        ((ApiClientPools) MyApp.getApiClient().pools).reports.sendReport(activity,
                new ReportFilter(activity.cachedWork.getId(), REPORT_TYPE, item.title),
                new WorkDetailsCallback(activity, 3), new WorkDetailsCallback(activity, 4));
    }
}
