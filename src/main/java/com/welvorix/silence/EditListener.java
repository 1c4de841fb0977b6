/*
 * Callbacks for an editable title: submit, each text change, gaining focus.
 */
package com.welvorix.silence;

public interface EditListener {
	void onSubmit(String originalString, String currentString);

	void onTextChanged(String currentString);

	void onFocus();
}
