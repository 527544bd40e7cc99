/*
 * Collects message keys with their arguments and formats them into one localized string, each
 * message joined to the next by ": ".
 */
package messages;

import org.apache.commons.math3.exception.util.ArgUtils;
import org.apache.commons.math3.exception.util.Localizable;
import org.apache.commons.math3.exception.util.LocalizedFormats;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

@SuppressWarnings("serial")
public final class LocalizedMessages implements Serializable {

	/**
	 * The two lists run in parallel: add appends to both, so index i of arguments holds the
	 * flattened arguments of key i.
	 */
	public final ArrayList<Localizable> keys = new ArrayList<>();
	public final ArrayList<Object[]> arguments = new ArrayList<>();

	public LocalizedMessages() {
	}

	public final void add(LocalizedFormats key, Object... arguments) {
		keys.add(key);
		this.arguments.add(ArgUtils.flatten(arguments));
	}

	public final String format(Locale toLocale) {
		final StringBuilder sb = new StringBuilder();
		final int numKeys = keys.size();
		int numKeysAdded = 0;
		for (int i = 0; i < numKeys; ++i) {
			final Localizable key = keys.get(i);
			final Object[] args = arguments.get(i);
			// Every key is cast to LocalizedFormats; a key of another Localizable type would throw
			// ClassCastException.
			final LocalizedFormats kr = (LocalizedFormats) key;
			String m;
			try {
				// bundles live under assets/, at the path of the key class
				final ResourceBundle bundle = ResourceBundle.getBundle("assets/"
						+ LocalizedFormats.class.getName().replaceAll("\\.", "/"), toLocale);
				// getBundle may fall back to another locale, so a bundle whose language differs
				// from the requested one is not used; asking for "fr" with only the base bundle
				// present gives the key's source string.
				if (bundle.getLocale().getLanguage().equals(toLocale.getLanguage()))
					m = bundle.getString(kr.toString());
				else
					m = kr.getSourceString();
			} catch (MissingResourceException e) {
				m = kr.getSourceString();
			}
			// MessageFormat fills the pattern's placeholders from args using the target locale's
			// number and date formats.
			final MessageFormat mf = new MessageFormat(m, toLocale);
			sb.append(mf.format(args));
			// The separator goes only between messages, so keys giving "a" and "b" produce "a: b".
			if (++numKeysAdded < numKeys)
				sb.append(": ");
		}
		return sb.toString();
	}
}
