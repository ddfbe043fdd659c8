package com.cytevia.thaumaturge.api.research;

/**
 * A research category. Knowledge is counted per category, named by a ResourceKey of this type; the record
 * keeps only the key's location.
 */
public interface IResearchCategory {}
