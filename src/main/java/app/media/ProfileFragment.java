/*
 * Builds the profile screen: it inflates the profile layout and keeps its data binding in a public
 * field. It then starts loading profile data by registering a listener on the profile database
 * reference. The listener wraps a loader that holds this fragment and an eleven-slot string array,
 * so results can reach the fragment's views.
 */
package app.media;

import app.profile.ProfileLoader;
import databinding.FragmentProfileFrgBinding;
import app.versions.TaskHolder;
import database.DatabaseProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

public class ProfileFragment extends Fragment {

    public FragmentProfileFrgBinding binding;

    @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
     final View inflate = inflater.inflate(R.layout.profile, container, false);
        binding = (FragmentProfileFrgBinding) DataBindingUtil.sMapper.getDataBinder(inflate, R.layout.profile);

            ProfileLoader profileLoader = new ProfileLoader(3, false);
            profileLoader.fragment = this;
            profileLoader.values = new String[11];
            DatabaseProvider.getInstance().getReference("Ronaldo/Profile").addListener(new TaskHolder(15, profileLoader));

              return inflate;

    }




}
