package com.cytevia.thaumaturge.api.research;

import com.cytevia.thaumaturge.api.aspect.AspectList;

import java.util.List;

/**
 * The multiblock built in a research stage, and the aspects it consumes. Each cell is an item id "ns:id", a tag
 * "#ns:tag" or "" for none, ordered by y from the top layer down, then z and x descending; at least
 * xSize*ySize*zSize of them.
 */
public record ResearchConstruct(List<String> cells, int xSize, int ySize, int zSize, AspectList cost) {}
