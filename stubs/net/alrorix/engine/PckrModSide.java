// Stand-in: the author's engine, mod sides.
package net.alrorix.engine;

public enum PckrModSide { BOTH }
