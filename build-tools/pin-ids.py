#!/usr/bin/env python3
"""Pins the ids of the first commit's hand-written R slices (top.lorrenia.model_ui.R, ...): writes
values/public.xml (and the id items it needs) into the copied res dir, for every slice id and
every other slice entry that exists as a resource (app or AAR), so aapt gives each resource the id the slices hold."""
import os, re, sys
java, res, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
SLICES = ["top/lorrenia/model_ui/R.java", "top/lorrenia/model_multui/R.java",
          "top/lorrenia/model_privacy/R.java", "com/example/model_toponad/R.java"]
TYPES = {"layout", "id", "drawable", "color", "string", "style", "xml"}
pins = {}
for s in SLICES:
    typ = None
    for line in open(os.path.join(java, s), encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            typ = m.group(1)
        m = re.search(r"int (\w+) = (-?\d+);", line)
        if m and typ in TYPES:
            pins[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff
have = set()
for r in [res] + libs:
  for d in os.listdir(r):
    typ = d.split("-")[0]
    for f in os.listdir(os.path.join(r, d)):
        path, name = os.path.join(r, d, f), f.split(".")[0]
        if typ != "values":
            have.add((typ, name))
        text = open(path, encoding="utf-8", errors="ignore").read() if f.endswith(".xml") else ""
        have.update(("id", i) for i in re.findall(r'@\+id/(\w+)', text))
        for t, n in re.findall(r'<(string|color|style|item type="id")\s+name="([^"]+)"', text):
            have.add(("id" if t.startswith("item") else t, n))
public, ids = [], []
for (typ, name), val in sorted(pins.items()):
    if typ == "id" or (typ, name.replace("_", ".") if typ == "style" else name) in have or (typ, name) in have:
        public.append(f'    <public type="{typ}" name="{name}" id="0x{val:08x}"/>')
        if typ == "id":
            ids.append(f'    <item type="id" name="{name}"/>')
with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(ids + public) + "\n</resources>\n")
