// Script that the pages with a script manager load first; their markup calls nothing in it.
