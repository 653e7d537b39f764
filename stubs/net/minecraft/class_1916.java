/* Stand-in of the host (Minecraft): a merchant's list of trade offers. */
package net.minecraft;

import java.util.ArrayList;

public final class class_1916 extends ArrayList<class_1914> {}
