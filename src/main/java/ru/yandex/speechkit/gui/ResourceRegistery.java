/*
 * Keeps one process-wide instance, replaced by each initialize() and read by every dialog's
 * constructor. getInstance() returns null until initialize() has run, so it must come before any
 * dialog is built.
 */
package ru.yandex.speechkit.gui;

import android.content.res.Resources;

/**
 * Finds resource ids by type and name in the package that hosts the screen, so the screen works
 * whichever R class the app merges the library's resources into.
 */
public class ResourceRegistery {

	private static ResourceRegistery instance;

	private final Resources resources;
	private final String packageName;

	private ResourceRegistery(Resources resources, String packageName) {
		this.resources = resources;
		this.packageName = packageName;
	}

	public static void initialize(Resources resources, String packageName) {
		instance = new ResourceRegistery(resources, packageName);
	}

	public static ResourceRegistery getInstance() {
		return instance;
	}

	/**
	 * Returns the id of the resource of this type ("layout", "string", "id", …) and name, or 0.
	 */
	public int getIdentifier(String type, String name) {
		// Android's getIdentifier takes name, type and package in that order, the reverse of this
		// method's first two parameters; a name not found gives 0.
		return resources.getIdentifier(name, type, packageName);
	}
}
