// Stand-in: the game's holder sets.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> {
	record Named<T>(List<Holder<T>> contents) {
		public Stream<Holder<T>> stream() { return contents.stream(); }
	}
}
