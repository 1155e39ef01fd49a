// Client namespace of the pages that have a script manager. It is loaded first; the markup of
// those pages calls nothing in it.
var Sys = window.Sys || {};
