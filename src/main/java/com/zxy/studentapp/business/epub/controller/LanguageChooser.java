package com.zxy.studentapp.business.epub.controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zxy.studentapp.R;
import com.zxy.studentapp.business.epub.activity.EpubMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the reader pick two of a book's languages (arguments: the book under R.string.tome, its
 * languages under R.string.lang) to read side by side; one pick is read alone.
 */
public class LanguageChooser extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int tome = getArguments().getInt(getString(R.string.tome));
        String[] languages = getArguments().getStringArray(getString(R.string.lang));
        List<Integer> chosen = new ArrayList<>();
        return new AlertDialog.Builder(getActivity())
                .setMultiChoiceItems(languages, null, (dialog, which, isChecked) -> {
                    if (isChecked) chosen.add(which);
                    else chosen.remove(Integer.valueOf(which));
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (!chosen.isEmpty()) {
                        ((EpubMainActivity) getActivity()).refreshLanguages(tome, chosen.get(0), chosen.get(chosen.size() > 1 ? 1 : 0));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
