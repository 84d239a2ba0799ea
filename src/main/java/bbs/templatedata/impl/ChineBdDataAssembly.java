package bbs.templatedata.impl;

// TEMP SKELETON - to be written (issue 5)
public class ChineBdDataAssembly extends AbstractDataAssembly {
}
