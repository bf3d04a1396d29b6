/*
 * Binding for the stats screen. A static table gives each view id a slot equal to its array
 * position. The constructor stores the dropdowns, their input layouts, the page buttons and pages,
 * the total texts, the two lists and the rate prompt views. Its parameters come in an order
 * unrelated to the table, so each argument is matched to its field by name.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.ronaldostats.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the stats layout: the four dropdowns, the two pages with their buttons, the totals,
 * the two lists and the rate prompt.
 */
public class FragmentStatsFRGBinding extends ViewDataBinding {
    /**
     * Shared by all instances and filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Index 0 is a placeholder. The slots then run from categoryDropdown at 1 to rateButton at
        // 31, with the total texts from playedText at 13 to hatTrickText at 25.
        int[] ids = {0, R.id.categoryDropdown, R.id.primaryDropdownLayout, R.id.primaryDropdown, R.id.secondaryDropdownLayout,
            R.id.secondaryDropdown, R.id.tertiaryDropdownLayout, R.id.tertiaryDropdown, R.id.firstPageButton, R.id.secondPageButton,
            R.id.inputField, R.id.firstPage, R.id.totalsColumn, R.id.playedText, R.id.goalsText, R.id.assistsText, R.id.yellowText,
            R.id.redText, R.id.manOfMatchText, R.id.goalsPerMatchText, R.id.freeKickText, R.id.headerText, R.id.penaltyText,
            R.id.otherGoalsText, R.id.superHatTrickText, R.id.hatTrickText, R.id.secondPage, R.id.championshipsList, R.id.trophiesList,
            R.id.ratePrompt, R.id.closeRateButton, R.id.rateButton};
        // Starting at 1 keeps the placeholder out of the map.
        for (int slot = 1; slot < ids.length; slot++) {
            viewsWithIds.put(ids[slot], slot);
        }
    }

    /**
     * Only the last three dropdowns have matching TextInputLayout fields; categoryDropdown has
     * none.
     */
    public final AutoCompleteTextView categoryDropdown, primaryDropdown, secondaryDropdown, tertiaryDropdown;
    public final TextInputLayout primaryDropdownLayout, secondaryDropdownLayout, tertiaryDropdownLayout;
    public final AppCompatButton firstPageButton, secondPageButton;
    public final ScrollView firstPage;
    public final LinearLayout secondPage;
    /**
     * closeRateButton is typed as a TextView, while rateButton below is a Button.
     */
    public final TextView inputField, playedText, goalsText, assistsText, yellowText, redText, manOfMatchText, goalsPerMatchText,
            freeKickText, headerText, penaltyText, otherGoalsText, superHatTrickText, hatTrickText, closeRateButton;
    public final RecyclerView championshipsList, trophiesList;
    public final CardView ratePrompt;
    public final Button rateButton;

    /**
     * Every view arrives as a parameter and nothing is looked up here; totalsColumn has a slot but
     * no parameter or field.
     */
    public FragmentStatsFRGBinding(View root, TextView goalsText, LinearLayout secondPage, AppCompatButton secondPageButton,
            TextView penaltyText, TextView redText, TextView otherGoalsText, TextView yellowText, TextView goalsPerMatchText,
            TextView closeRateButton, AutoCompleteTextView primaryDropdown, AutoCompleteTextView secondaryDropdown,
            AutoCompleteTextView tertiaryDropdown, TextInputLayout primaryDropdownLayout, TextInputLayout secondaryDropdownLayout,
            TextInputLayout tertiaryDropdownLayout, TextView inputField, TextView headerText, TextView freeKickText,
            TextView manOfMatchText, TextView playedText, CardView ratePrompt, Button rateButton, RecyclerView championshipsList,
            RecyclerView trophiesList, TextView hatTrickText, TextView assistsText, ScrollView firstPage,
            AppCompatButton firstPageButton, AutoCompleteTextView categoryDropdown, TextView superHatTrickText) {
        this.goalsText = goalsText;
        this.secondPage = secondPage;
        this.secondPageButton = secondPageButton;
        this.penaltyText = penaltyText;
        this.redText = redText;
        this.otherGoalsText = otherGoalsText;
        this.yellowText = yellowText;
        this.goalsPerMatchText = goalsPerMatchText;
        this.closeRateButton = closeRateButton;
        this.primaryDropdown = primaryDropdown;
        this.secondaryDropdown = secondaryDropdown;
        this.tertiaryDropdown = tertiaryDropdown;
        this.primaryDropdownLayout = primaryDropdownLayout;
        this.secondaryDropdownLayout = secondaryDropdownLayout;
        this.tertiaryDropdownLayout = tertiaryDropdownLayout;
        this.inputField = inputField;
        this.headerText = headerText;
        this.freeKickText = freeKickText;
        this.manOfMatchText = manOfMatchText;
        this.playedText = playedText;
        this.ratePrompt = ratePrompt;
        this.rateButton = rateButton;
        this.championshipsList = championshipsList;
        this.trophiesList = trophiesList;
        this.hatTrickText = hatTrickText;
        this.assistsText = assistsText;
        this.firstPage = firstPage;
        this.firstPageButton = firstPageButton;
        this.categoryDropdown = categoryDropdown;
        this.superHatTrickText = superHatTrickText;
    }
}
