/*
 * Holds a recognition's hypotheses in the given order plus a flag saying whether the first one is
 * confident; getResult yields that first hypothesis only when the flag is set, and the BAD_RESULT
 * sentinel otherwise.
 */
package ru.yandex.speechkit;

import java.util.ArrayList;
import java.util.List;

public class Recognition {

	private final RecognitionHypothesis[] results;
	private final boolean hasConfidentResult;

	public Recognition(final RecognitionHypothesis[] res,
			final boolean isConfidentResult) {
		results = res;
		hasConfidentResult = isConfidentResult;
	}

	public boolean isResultConfident() {
		return hasConfidentResult;
	}

	public RecognitionHypothesis getResult() {
		// With the flag set the array must hold at least one element, or indexing 0 throws.
		return hasConfidentResult ? results[0]
				: RecognitionHypothesis.BAD_RESULT;
	}

	public RecognitionHypothesis[] getAllResults() {
		return results;
	}

	public List<String> asList() {
		List<String> list = new ArrayList<String>();
		for (RecognitionHypothesis r : results) {
			list.add(r.getText());
		}
		return list;
	}
}
