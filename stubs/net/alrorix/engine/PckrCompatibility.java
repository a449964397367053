// Stand-in: the author's engine, compatibility.
package net.alrorix.engine;

public enum PckrCompatibility { COMPATIBLE }
