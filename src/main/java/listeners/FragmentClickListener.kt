package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A screen's click handler; [kind] 1 is the toolbar's back button, which goes back in the screen's graph. */
class FragmentClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
