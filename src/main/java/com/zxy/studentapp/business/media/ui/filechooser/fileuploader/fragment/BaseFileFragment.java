package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the file chooser's pages.
 */
public class BaseFileFragment extends Fragment {
}
