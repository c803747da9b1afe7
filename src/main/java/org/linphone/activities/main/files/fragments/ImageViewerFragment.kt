/*
 * Shows a single image taken from the shared view model's content and switches immersive display
 * on and off. onViewCreated reads that content and leaves the screen if there is none. Otherwise
 * it gets a PhotoHandler from a factory bound to the content and binds it to the layout. Each
 * change to the handler's immersive flag is applied to both the window and MainActivity, and
 * onPause sets the flag back to false.
 */
package org.linphone.activities.main.files.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltario.R
import app.databinding.FragmentHolderBinding
import permissions.PermissionHelper
import org.linphone.activities.main.MainActivity
import org.linphone.core.Content
import org.linphone.core.tools.Log
import textviewer.ContentViewModelFactory
import app.textviewer.PhotoHandler

class ImageViewerFragment : GenericViewerFragment<FragmentHolderBinding>() {
    override fun getLayoutId(): Int = R.layout.file_image_viewer_fragment

    private lateinit var viewModel: PhotoHandler

    override fun onPause() {
        super.onPause()

        // The isInitialized check is needed because onViewCreated returns without assigning
        // viewModel when the content is null.
        if (::viewModel.isInitialized) viewModel.immersive.value = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        val content: Content? = sharedViewModel.content.value
        if (content == null) {
            Log.e("[Image Viewer] Content is null, aborting!")
            // Goes back instead of showing an empty viewer, and the return leaves viewModel
            // unassigned.
            findNavController().navigateUp()
            return
        }

        // ViewModelProvider returns an existing PhotoHandler for this fragment if there is one, so
        // the factory's content is used only on first creation.
        viewModel =
            ViewModelProvider(this, ContentViewModelFactory(content))[PhotoHandler::class.java]
        binding.viewModel = viewModel

        // Observes with the view lifecycle, and each value updates the window and the activity
        // together so they stay in step.
        viewModel.immersive.observe(viewLifecycleOwner) { immersive ->
            PermissionHelper.setImmersive(immersive, requireActivity().window)
            (requireActivity() as MainActivity).setImmersive(immersive)
        }
    }
}
