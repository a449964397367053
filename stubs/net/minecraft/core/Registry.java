// Stand-in: the game's registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final Map<Identifier, Holder<T>> entries = new LinkedHashMap<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

	/**
	 * A repeated id replaces its entry here, whereas the game's registry throws on a duplicate
	 * key.
	 */
	public static <T> T register(Registry<T> registry, Identifier id, T value) {
		registry.entries.put(id, new Holder<>(id, value));
		return value;
	}

	public T getValue(Identifier id) { return entries.containsKey(id) ? entries.get(id).value() : null; }
	public Identifier getKey(T value) { return listElements().filter(holder -> holder.value() == value).map(Holder::id).findFirst().orElse(null); }
	public Stream<Holder<T>> listElements() { return entries.values().stream(); }
	public Optional<HolderSet.Named<T>> get(TagKey<T> key) { return Optional.ofNullable(tags.get(key)); }
	public void bindTag(TagKey<T> key, List<Holder<T>> contents) { tags.put(key, new HolderSet.Named<>(contents)); }
}
